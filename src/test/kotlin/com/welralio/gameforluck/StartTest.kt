package com.welralio.gameforluck

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun splashGivesWayToTheNextScreen() {
        setPhone(Locale("ru", "RU"), "ru")
        compose.mainClock.autoAdvance = false
        startMainActivity()
        compose.waitForIdle()
        compose.onNodeWithText("ПРИНИМАЮ").assertDoesNotExist()
        compose.passSplash()
        compose.onNodeWithText("ПРИНИМАЮ").assertExists()
    }
}
