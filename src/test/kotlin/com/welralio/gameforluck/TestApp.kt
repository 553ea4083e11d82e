package com.welralio.gameforluck

import android.content.Context
import android.telephony.TelephonyManager
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Locale

// What Android does before the first activity: Firebase's init provider, then MainActivity
fun startMainActivity(): ActivityController<MainActivity> {
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.welralio.gameforluck.firebaseinitprovider")
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

fun setPhone(locale: Locale, networkCountry: String, simCountry: String = networkCountry) {
    Locale.setDefault(locale)
    val context = ApplicationProvider.getApplicationContext<Context>()
    val telephony = shadowOf(context.getSystemService(TelephonyManager::class.java))
    telephony.setNetworkCountryIso(networkCountry)
    telephony.setSimCountryIso(simCountry)
}

fun ComposeTestRule.passSplash() {
    mainClock.advanceTimeBy(7000)
    waitForIdle()
}
