/*
 * Helpers that Robolectric tests use to drive the app: fake the phone's locale and telephony
 * countries, mark the policy accepted in Shared, start MainActivity, then move the screen on and
 * pump the main looper until an answer arrives. setPhone and acceptPolicyBefore change
 * process-wide state (the default Locale, the telephony shadow, Shared), so they only affect what
 * reads that state after they run, which is why they come before startMainActivity.
 */
package com.welralio.gameforluck

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.welralio.gameforluck.service.IpService
import com.welralio.gameforluck.service.Shared
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Locale

val context: Context get() = ApplicationProvider.getApplicationContext()

// What Android does before the first activity: Firebase's init provider, then MainActivity.
// Port 9 of this machine has no IP service: the check then fails, as it does offline.
fun startMainActivity(ipApiUrl: String = "http://127.0.0.1:9/json/"): ActivityController<MainActivity> {
    // Set before the activity is built, so any IP request it makes on start goes to this URL; pass
    // an IpApiServer's url to get real answers.
    IpService.ipApiUrl = ipApiUrl
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.welralio.gameforluck.firebaseinitprovider")
    // setup() takes the activity through create, start and resume and makes it visible, so its
    // views are laid out by the time this returns.
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

fun setPhone(locale: Locale, networkCountry: String, simCountry: String = networkCountry) {
    Locale.setDefault(locale)
    // The shadow lets a test set what getNetworkCountryIso and getSimCountryIso return.
    val telephony = shadowOf(context.getSystemService(TelephonyManager::class.java))
    telephony.setNetworkCountryIso(networkCountry)
    // simCountry defaults to networkCountry, so one argument gives a phone whose SIM and network
    // agree; a different value fakes a roaming SIM.
    telephony.setSimCountryIso(simCountry)
}

fun acceptPolicyBefore() {
    Shared.init(context)
    Shared.acceptPolicy = true
}

fun ComposeTestRule.passSplash() {
    // This moves only the Compose test clock, by 7 s, not wall time.
    mainClock.advanceTimeBy(7000)
    waitForIdle()
}

// Volley answers on the main looper, which Robolectric runs only when asked to
fun idleUntil(condition: () -> Boolean) {
    // Polls every 20 ms for at most 5 s of wall time; once the deadline passes with the condition
    // still false, check throws IllegalStateException with this message.
    val end = System.currentTimeMillis() + 5000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "no answer in 5 s" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

fun Activity.screenshot(): Bitmap {
    val view = window.decorView
    // Android's createBitmap rejects a zero width or height, so the decor view must already be
    // laid out, as setup() does.
    return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}
