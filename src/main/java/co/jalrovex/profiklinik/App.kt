/*
 * Starts the app. It sets Toothpick to production mode, sends RxJava errors that have no
 * subscriber to Sentry, and opens the application scope with the app, network and repository
 * modules. It then activates Yandex Metrica and Firebase for analytics.
 */
package co.jalrovex.profiklinik

import android.app.Application
import co.jalrovex.profiklinik.di.PclNetworkModule
import co.jalrovex.profiklinik.toothpick.module.AppModule
import co.jalrovex.profiklinik.toothpick.module.RepositoryModule
import com.google.firebase.FirebaseApp
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import io.reactivex.plugins.RxJavaPlugins
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import toothpick.Toothpick
import toothpick.configuration.Configuration

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // The configuration is set before any scope is opened, so every scope is created under
        // production rules.
        Toothpick.setConfiguration(Configuration.forProduction())
        // Undelivered Rx errors are reported to Sentry as warnings
        RxJavaPlugins.setErrorHandler { throwable ->
            val event = SentryEvent(throwable)
            event.level = SentryLevel.WARNING
            Sentry.captureEvent(event)
        }
        // The scope is keyed by applicationContext, and other code must open that same key to
        // reach these bindings.
        Toothpick.openScope(applicationContext)
            .installModules(
                AppModule(applicationContext),
                PclNetworkModule("https://api.medcenter.example/"),
                RepositoryModule()
            )
        val config = YandexMetricaConfig.newConfigBuilder("YOUR_YANDEX_METRICA_API_KEY").build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
        FirebaseApp.initializeApp(this)
    }
}
