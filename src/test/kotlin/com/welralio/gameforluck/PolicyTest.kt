/*
 * Robolectric tests of the policy title's three ways out: the accept button, the exit button and
 * the policy text. start sets a Russian phone and passes the splash without accepting first, so
 * the title shows unless an earlier start in the same test accepted.
 */
package com.welralio.gameforluck

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.welralio.gameforluck.service.Shared
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PolicyTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun start(): ActivityController<MainActivity> {
        setPhone(Locale("ru", "RU"), "ru")
        return startMainActivity().also { compose.passSplash() }
    }

    @Test
    fun acceptingOpensTheStartScreenAndLaterStartsSkipThePolicy() {
        val first = start()
        compose.onNodeWithText("ПРИНИМАЮ").performClick()
        compose.onNodeWithText("Симулятор").assertIsDisplayed()
        assertTrue(Shared.acceptPolicy)
        // The first activity is destroyed before the second start, so skipping the title must come
        // from Shared.acceptPolicy rather than from the first activity's state.
        first.pause().stop().destroy()

        start()
        compose.onNodeWithText("Симулятор").assertIsDisplayed()
        compose.onNodeWithText("ПРИНИМАЮ").assertDoesNotExist()
    }

    @Test
    fun exitFinishesTheActivityWithoutAccepting() {
        val activity = start().get()
        compose.onNodeWithText("ВЫЙТИ").performClick()
        assertTrue(activity.isFinishing)
        assertFalse(Shared.acceptPolicy)
    }

    @Test
    fun policyTextOpensTheFullPolicyWhoseSwitchOpensTheStartScreen() {
        start()
        compose.onNodeWithText("Касаясь кнопки", substring = true).performClick()
        compose.onNodeWithText("Подтвердить").assertIsDisplayed()
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("Симулятор").assertIsDisplayed()
        // The switch on the full policy reaches the start screen without setting the flag, just as
        // the text tap on the title leaves it unchanged.
        assertFalse(Shared.acceptPolicy)
    }
}
