/*
 * Runs the app as a single Robolectric test on a 411 by 891 dp screen and taps texts given in a
 * system property. It then prints every text on screen and saves a PNG screenshot. The IpApiServer
 * reads its rows from a file and is closed when use ends, after the screenshot.
 */
package com.welralio.gameforluck

import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import ipapi.IpApiServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Locale

// The start (see README): the app on a phone set to Russia, with the IP-service replacement running.
// -Dtaps="ПРИНИМАЮ,Симулятор" taps those texts one after another once the splash is over.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        setPhone(Locale("ru", "RU"), "ru")
        IpApiServer.fromFile("stubs/ipapi/ip-table.txt").use { server ->
            compose.mainClock.autoAdvance = false
            val activity = startMainActivity(server.url).get()
            idleUntil { activity.isRus.value != null }
            compose.passSplash()
            // A missing property gives an empty list. Each tap hits the first matching node, then
            // the held clock moves on 1000 ms so time-driven work settles before the next tap.
            System.getProperty("taps").orEmpty().split(",").filter(String::isNotBlank).forEach { text ->
                compose.onAllNodesWithText(text)[0].performClick()
                compose.mainClock.advanceTimeBy(1000)
                compose.waitForIdle()
            }
            repeat(10) {
                // Coil loads the icons off the main thread
                Thread.sleep(100)
                compose.waitForIdle()
            }
            println("Texts on screen: " + texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()))
            val bitmap = activity.screenshot()
            val png = File("target/screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen: ${png.absolutePath}")
        }
    }

    /**
     * Walks the unmerged tree depth first, listing a node's own texts before its children's, so
     * the printed list follows tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
}
