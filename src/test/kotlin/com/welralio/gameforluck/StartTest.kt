/*
 * Checks the two timed phases of the start. At 3000 ms the centre pixel must be strongly red with
 * little blue and no accept button may exist. 4000 ms later, at 7000 ms in total, the accept
 * button must be displayed.
 */
package com.welralio.gameforluck

import android.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun splashShowsTheLogoThenGivesWayToThePolicyTitle() {
        setPhone(Locale("ru", "RU"), "ru")
        // Holding the clock lets advanceTimeBy set exact times. The pixel's hex is the failure
        // message.
        compose.mainClock.autoAdvance = false
        val activity = startMainActivity().get()
        compose.mainClock.advanceTimeBy(3000)
        compose.waitForIdle()
        val centre = activity.screenshot().run { getPixel(width / 2, height / 2) }
        // the logo placeholder is amber: fully shown at the end of the first phase
        assertTrue(Integer.toHexString(centre), Color.red(centre) > 200 && Color.blue(centre) < 80)
        compose.onNodeWithText("ПРИНИМАЮ").assertDoesNotExist()

        compose.mainClock.advanceTimeBy(4000)
        compose.waitForIdle()
        compose.onNodeWithText("ПРИНИМАЮ").assertIsDisplayed()
    }
}
