// Stand-in for the Yandex AppMetrica SDK (com.yandex.android:mobmetricalib). The real SDK is served,
// but it throws on the placeholder API key that MyApp gives, and its service can't be reached from
// here: this one only logs what the app hands it, under the tag "AppMetrica".
package com.yandex.metrica

import android.app.Application
import android.content.Context
import android.util.Log

class YandexMetricaConfig private constructor(val apiKey: String) {
    class Builder internal constructor(private val apiKey: String) {
        fun build() = YandexMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}

object YandexMetrica {
    private const val TAG = "AppMetrica"
    private var activated = false

    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        // Unlike the real SDK, which sends reports to its service, this only sets the flag that
        // reportEvent reads, and logs.
        activated = true
        Log.i(TAG, "activated for ${context.packageName}, api key ${config.apiKey}")
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        Log.i(TAG, "activity tracking on for ${application.packageName}")
    }

    @JvmStatic
    fun reportEvent(eventName: String) {
        if (activated) Log.i(TAG, "event $eventName") else Log.w(TAG, "not activated: event $eventName dropped")
    }
}
