/*
 * Looks up the device's public ISP and country code through one HTTP query, and checks country
 * values against a text list. sendIpApiRequest hands the listener an (isp, countryCode) pair, or
 * two empty strings when the request fails. The two existInSource overloads match differently: one
 * needs both a country name and a code to appear anywhere in the text, and the other reads a
 * semicolon-separated list whose entries end in a code. getSimCountryCode takes the code from
 * telephony instead of the network.
 */
package com.welralio.gameforluck.service

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale

/**
 * Keeps one request queue for the whole app; every check reads its inputs afresh.
 */
object IpService {

    /**
     * The address is a var, so it can be replaced at run time; it asks only for the fields read
     * below plus status and message.
     */
    var ipApiUrl =
        "http://ip-api.com/json/?fields=status,message,isp,country,countryCode"

    private var requestQueue: RequestQueue? = null

    fun sendIpApiRequest(
        context: Context,
        responseListener: Response.Listener<Pair<String, String>>
    ) {
        // The queue is built on the first call and its threads serve every later one.
        val queue = requestQueue ?: Volley.newRequestQueue(context.applicationContext).also { requestQueue = it }
        val stringReq = StringRequest(
            Request.Method.GET, ipApiUrl,
            { success ->
                val myType = object : TypeToken<Map<String, String>>() {}.type
                // A key missing from the reply yields null, and the toString() calls below then
                // give the text "null" rather than an empty string.
                val response: Map<String, String?> = Gson().fromJson (success, myType)
                val isp = response["isp"]
                val countryCode = response["countryCode"]
                responseListener.onResponse(
                    Pair(
                        isp.toString(),
                        countryCode.toString()
                    )
                )
            },
            {
                // Any network or HTTP error reports two empty strings to the same listener instead
                // of throwing.
                responseListener.onResponse(
                    Pair("", "")
                )
            })
        queue.add(stringReq)
    }

    fun existInSource(source: String, country: String, countryCode: String): Boolean {
        var countryCodeOk = false
        var countryOk = false
        // Both tests are case-insensitive, lowercasing under the default locale; for source
        // "germany de", country "Germany" and code "DE", both match and the result is true.
        if (source.lowercase(Locale.getDefault()).contains(country.lowercase(Locale.getDefault()))
        ) {
            countryOk = true
        }
        if (source.lowercase(Locale.getDefault())
                .contains(countryCode.lowercase(Locale.getDefault()))
        ) {
            countryCodeOk = true
        }
        return countryCodeOk && countryOk
    }

    @SuppressLint("HardwareIds")
    fun getSimCountryCode(activity: Activity): String {
        val tm: TelephonyManager =
            activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The network ISO is preferred, and the SIM ISO is used only when the network one is
        // empty; "" means neither is known.
        val networkCountryIso: String = tm.networkCountryIso
        val simCountryIso: String = tm.simCountryIso
        if (networkCountryIso.isEmpty() && simCountryIso.isEmpty()) return ""
        return if (networkCountryIso.isNotEmpty()) {
            networkCountryIso
        } else if (simCountryIso.isNotEmpty()) {
            simCountryIso
        } else {
            ""
        }
    }

    fun existInSource(source: String, countryCode: String): Boolean {
        var countryOk = false
        // Only the whole string is trimmed, not each entry. For "Germany de;France fr" and code
        // "FR", the entry "france fr" gives "fr" and matches; an entry with no space is compared
        // whole.
        val split: List<String> = source.lowercase(Locale.getDefault()).trim().split(";")
        for (item in split) {
            if (item.isEmpty()) continue
            // Each entry ends with the country code after its last space
            if (item.substringAfterLast(" ") == countryCode.lowercase(Locale.getDefault())
            ) countryOk =
                true
        }
        return countryOk
    }
}
