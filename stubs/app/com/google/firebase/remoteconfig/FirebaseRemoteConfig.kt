// Stand-in for Firebase Remote Config, which no registry here serves: only the members that
// MainActivity calls. fetchAndActivate() reads key=value lines from the file that the system
// property "remoteconfig.source" names and activates them; with no such file the fetch fails.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException
import java.util.Properties

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value

    /**
     * Only "true", in any case, gives true here; real Firebase also accepts forms like "1" or
     * "yes" and throws on other text.
     */
    fun asBoolean(): Boolean = value.toBoolean()
}

class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()

    /**
     * The settings are ignored here; real Firebase throttles fetches by the minimum interval.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> =
        Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.clear()
        defaults.mapValuesTo(this.defaults) { it.value.toString() }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> {
        val source = System.getProperty(SOURCE_PROPERTY)?.let(::File)
        if (source == null || !source.isFile) {
            return Tasks.forException(FileNotFoundException("no remote config source: $SOURCE_PROPERTY"))
        }
        val properties = Properties().apply { source.reader().use(::load) }
        val fetched = properties.stringPropertyNames().associateWith(properties::getProperty)
        val changed = fetched != active
        active.clear()
        active.putAll(fetched)
        return Tasks.forResult(changed)
    }

    fun getValue(key: String) = FirebaseRemoteConfigValue(active[key] ?: defaults[key] ?: "")

    companion object {
        const val SOURCE_PROPERTY = "remoteconfig.source"
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
