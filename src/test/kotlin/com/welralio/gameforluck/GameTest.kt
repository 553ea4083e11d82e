/*
 * Robolectric tests of the simulator. One test drives the attempts counter, the score and the
 * results dialog through the UI. Two check the SolarSystem and StarParticleSystem models directly.
 * Two render Sky in native graphics mode under day and night qualifiers and measure how much of
 * its top band is blue.
 */
package com.welralio.gameforluck

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import android.graphics.Color
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Locale
import kotlin.math.hypot

@RunWith(RobolectricTestRunner::class)
class GameTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun tap(text: String) = compose.onNodeWithText(text).performClick()

    @Test
    fun attemptsScoreAndTheResultsDialog() {
        setPhone(Locale("ru", "RU"), "ru")
        acceptPolicyBefore()
        startMainActivity()
        compose.passSplash()
        tap("Симулятор")
        // The first two nodes with that content description are taken as plus and minus in that
        // order, so a change in icon order would swap them.
        val icons = compose.onAllNodes(hasContentDescription(""))
        val plus = icons[0]
        val minus = icons[1]

        // Worked run: minus at 0 stays at 0 and Start is disabled. Six plus clicks stop at 5, and
        // minus gives 4. One Start gives score 1 and attempts 3, and three more Starts use them up
        // and open the dialog.
        minus.performClick()
        compose.onNodeWithText("Твои попытки 0").assertIsDisplayed()
        compose.onNodeWithText("Start").assertIsNotEnabled()
        repeat(6) { plus.performClick() }
        compose.onNodeWithText("Твои попытки 5").assertIsDisplayed()
        minus.performClick()
        tap("Start")
        compose.onNodeWithText("Очки 1").assertIsDisplayed()
        compose.onNodeWithText("Твои попытки 3").assertIsDisplayed()
        repeat(3) { tap("Start") }
        compose.onNodeWithText("Результаты Игры").assertIsDisplayed()
        compose.onNodeWithText("Поробуйте еще раз?").assertIsDisplayed()
        compose.onNodeWithText("Start").assertIsNotEnabled()

        // Replay resets both score and attempts to 0. One plus then enables Start again, and the
        // home button returns to the menu.
        tap("Еще разок")
        compose.onNodeWithText("Результаты Игры").assertDoesNotExist()
        compose.onNodeWithText("Очки 0").assertIsDisplayed()
        compose.onNodeWithText("Твои попытки 0").assertIsDisplayed()

        plus.performClick()
        compose.onNodeWithText("Start").assertIsEnabled().performClick()
        tap("На главную")
        compose.onNodeWithText("Симулятор").assertIsDisplayed()
    }

    /**
     * After three updates every planet has moved, yet it stays orbitRadius from the centre (200,
     * 400) and its moon stays radius + 5 from the planet, both within 0.01.
     */
    @Test
    fun planetsKeepTheirOrbitsAndMoons() {
        val center = Offset(200f, 400f)
        for (planet in SolarSystem(center).planets) {
            val start = planet.x to planet.y
            repeat(3) { planet.update() }
            assertNotEquals(start, planet.x to planet.y)
            assertEquals(planet.orbitRadius, hypot(planet.x - center.x, planet.y - center.y), 0.01f)
            assertEquals(planet.radius + 5, hypot(planet.moon.x - planet.x, planet.moon.y - planet.y), 0.01f)
        }
    }

    @Test
    fun starsStayInTheirViewport() = runBlocking {
        // A 300 by 200 field of 500 stars keeps its count after three updates, with every position
        // inside the field and every alpha within 0 to 1.
        val sky = StarParticleSystem(300f, 200f, 500)
        repeat(3) { sky.update() }
        assertEquals(500, sky.particles.size)
        for (star in sky.particles) {
            assertTrue(star.pos.x in 0f..300f && star.pos.y in 0f..200f)
            assertTrue(star.alpha in 0f..1f)
        }
    }

    private fun skyBlueShare(): Double {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Box { Sky { Text("content") } } }
        compose.onNodeWithText("content").assertIsDisplayed()
        val screen = activity.screenshot()
        // Samples every fourth pixel of every fourth row in the top 150 rows, which is 38 rows per
        // column. It returns the share of samples whose blue exceeds 200 while red stays under
        // 100.
        val band = (0 until screen.width step 4).flatMap { x -> (0 until 150 step 4).map { y -> screen.getPixel(x, y) } }
        return band.count { Color.blue(it) > 200 && Color.red(it) < 100 }.toDouble() / band.size
    }

    /**
     * NATIVE graphics mode makes the screenshot hold rendered pixels. The notnight and night
     * qualifiers choose the UI mode the content renders in.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "notnight")
    fun skyIsBlueByDay() {
        assertTrue(skyBlueShare() > 0.9)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "night")
    fun skyIsDarkAtNight() {
        assertTrue(skyBlueShare() < 0.1)
    }
}
