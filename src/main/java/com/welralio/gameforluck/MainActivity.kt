package com.welralio.gameforluck

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.lifecycle.MutableLiveData
import com.welralio.gameforluck.navigation.appNav
import com.welralio.gameforluck.service.IpService
import com.welralio.gameforluck.service.Shared
import com.welralio.gameforluck.service.SimService
import com.welralio.gameforluck.ui.theme.GETXTheme
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.util.Locale

class MainActivity : ComponentActivity(),ActivityHandler {
    private lateinit var remoteConfig: FirebaseRemoteConfig
    val isRus = MutableLiveData<Boolean>()
    private lateinit var firebaseAnalytics : FirebaseAnalytics
    private var isCountriesOn = false
    private var url: String? = null
    private var store = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        Shared.init(this)
        setContent {
            GETXTheme {
                // A surface container using the 'background' color from the theme
                Surface(modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colors.background) {
                   appNav(activity = this@MainActivity)
                }
            }

        }
        getToken()
        initRemoteConfig()
    }

    private fun getToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("MainActivity", "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }
            val token = task.result
            Log.d("MainActivitytoken", token)

        })
    }

    private fun initRemoteConfig() {
        remoteConfig = Firebase.remoteConfig
        val configSettings =
            remoteConfigSettings { minimumFetchIntervalInSeconds = 3600 }
        remoteConfig.setConfigSettingsAsync(configSettings)

        val listDefaultValues = mapOf("countries_list" to getString(R.string.countries))
        remoteConfig.setDefaultsAsync(listDefaultValues)

        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    loadWithFirebaseConfig()
                } else {
                    loadWithLocalConfig()
                }
            }.addOnCanceledListener {
                loadWithLocalConfig()
            }
    }

    private fun loadWithFirebaseConfig() {
        store = remoteConfig["countries_list"].asString()
        isCountriesOn = remoteConfig["is_countries_filter_on"].asBoolean()
        if (!isCountriesOn) {
            return
        }
        url = remoteConfig["url_"].asString()

        sendRequest()
        Log.d("TAG", "Config params updated")
    }

    private fun loadWithLocalConfig() {
        store = getString(R.string.countries)
        sendRequest()
    }

    private fun sendRequest() {
        if (store.isEmpty()) {
            return
        }
        IpService.sendIpApiRequest(this) { pair ->
            val isp = pair!!.first.lowercase()
            if (isp.contains("google")) {
                Shared.isRus = false
                return@sendIpApiRequest
            }
            val countryCodeIP = pair.second
            Log.d("countryCodeIP", countryCodeIP)
            val code = Locale.getDefault().country
            Shared.isRus = IpService.existInSource(store, code) && IpService.existInSource(store, countryCodeIP) && SimService.isCountryOk(store, this)
            isRus.value = Shared.isRus

        }


    }

    override fun url(): String? {
        return url
    }

    override fun showWebView() {
        Log.d("DEEPLINK", "Defferred deep link $url")
        val intent = Intent(this, SiteActivity::class.java)
        intent.putExtra("settings", url)
        startActivity(intent)
    }

    override fun getIsRus(): MutableLiveData<Boolean> {
        return isRus
    }
}
