package com.welralio.gameforluck

import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class MyApp : Application() {
    override fun onCreate() {
        super.onCreate()

        // Создание конфигурации библиотеки.
        val config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .build()
        // Инициализация AppMetrica SDK.
        YandexMetrica.activate(applicationContext, config)
        // Отслеживание активности пользователей.
        YandexMetrica.enableActivityAutoTracking(this)
    }
}
