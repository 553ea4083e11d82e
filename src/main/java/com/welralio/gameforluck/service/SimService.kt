/*
 * Decides whether the device's telephony country appears in a semicolon-separated list of country
 * entries. isCountryOk reads the code through getSimCountryCode and passes it to existInSource,
 * returning true when no code can be read.
 */
package com.welralio.gameforluck.service

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

object SimService {


    fun isCountryOk(countriesStorage: String, activity: Activity): Boolean {
        val simCode = getSimCountryCode(activity)
        // With neither a network nor a SIM country, the check passes, so devices without telephony
        // info are accepted.
        if (simCode.isEmpty()) return true
        return existInSource(countriesStorage, simCode)
    }

    @SuppressLint("HardwareIds")
    fun getSimCountryCode(activity: Activity): String {
        val tm: TelephonyManager =
            activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkCountryIso: String = tm.networkCountryIso
        val simCountryIso: String = tm.simCountryIso

        if (networkCountryIso.isEmpty() && simCountryIso.isEmpty()) return ""
        // The network ISO wins over the SIM ISO; for example, network "de" and SIM "fr" give "de".
        return if (networkCountryIso.isNotEmpty()) {
            networkCountryIso
        } else if (simCountryIso.isNotEmpty()) {
            simCountryIso
        } else {
            ""
        }
    }

    /**
     * Returns true at the first matching entry. For "name xx;other yy" with code "yy", the second
     * entry matches.
     */
    private fun existInSource(source: String, countryCode: String): Boolean {
        // Lowercasing both the list and the code under the same locale lets "DE" match an entry
        // ending in "de".
        val split: List<String> = source.lowercase(Locale.getDefault()).trim().split(";")
        for (item in split) {
            if (item.isEmpty()) continue
            // Each entry ends with the country code after its last space
            if (item.substringAfterLast(" ") == countryCode.lowercase(
                    Locale.getDefault()
                )
            ) return true
        }
        return false
    }
}
