/*
 * Toothpick module holding app-wide bindings: the Context, schedulers, Cicerone navigation
 * objects, JSON and date-format settings, event streams, analytics and the auth holder. Objects
 * passed to toInstance are created once, when the module is constructed, and the same object is
 * handed to every injection. Bindings marked singletonInScope yield one object per scope that
 * installs the module.
 */
package co.jalrovex.profiklinik.toothpick.module

import android.content.Context

import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.presentation.AppSchedulers
import co.jalrovex.core.presentation.CiceroneHolder
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.core.toothpick.NotActivatedSubject
import co.jalrovex.core.toothpick.RFC3339
import co.jalrovex.profiklinik.data.AnalyticsEventReporter
import co.jalrovex.profiklinik.data.AnalyticsEventReporterImpl
import co.jalrovex.profiklinik.data.auth.PclPrefsAuthHolder
import co.jalrovex.profiklinik.presentation.DeepLinkModel
import co.jalrovex.profiklinik.toothpick.MenuSubject
import co.jalrovex.profiklinik.toothpick.OpenHistorySubject
import co.jalrovex.profiklinik.toothpick.RefreshHistorySubject
import co.jalrovex.profiklinik.toothpick.ScopeHandler

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

import toothpick.config.Module

class AppModule(context: Context) : Module() {

    init {
        // One Cicerone per module. Router and NavigatorHolder both come from it, so commands sent
        // to the bound Router reach whichever navigator is set on this bound holder.
        val cicerone: Cicerone<Router> = Cicerone.create()

        bind(Context::class.java)
            .toInstance(context)

        bind(SchedulersProvider::class.java)
            .to(AppSchedulers::class.java)

        bind(Router::class.java)
            .toInstance(cicerone.router)
        bind(NavigatorHolder::class.java)
            .toInstance(cicerone.navigatorHolder)
        bind(CiceroneHolder::class.java)
            .singletonInScope()

        bind(ScopeHandler::class.java)
            .singletonInScope()

        // The three Subject bindings differ only by qualifier, so an injection point must carry
        // the matching annotation. A PublishSubject emits only to observers already subscribed
        // when a value is sent.
        bind(Subject::class.java)
            .withName(MenuSubject::class.java)
            .toInstance(PublishSubject.create<Boolean>())

        bind(Subject::class.java)
            .withName(NotActivatedSubject::class.java)
            .toInstance(PublishSubject.create<Boolean>())

        bind(Gson::class.java)
            .toInstance(GsonBuilder().create())

        // In Joda's DateTime.toString, ZZ gives an offset such as +10:00 with a colon.
        bind(String::class.java)
            .withName(RFC3339::class.java)
            .toInstance("yyyy-MM-dd'T'HH:mm:ssZZ")

        // A BehaviorRelay replays its latest DeepLinkModel to each new subscriber, so a screen
        // that subscribes after a deep link arrives still receives it.
        bind(Relay::class.java)
            .withName(OpenHistorySubject::class.java)
            .toInstance(BehaviorRelay.create<DeepLinkModel>())

        bind(Subject::class.java)
            .withName(RefreshHistorySubject::class.java)
            .toInstance(PublishSubject.create<Boolean>())

        // Obtained eagerly at module construction, from the same Context bound above.
        bind(FirebaseAnalytics::class.java)
            .toInstance(FirebaseAnalytics.getInstance(context))

        bind(AnalyticsEventReporter::class.java)
            .to(AnalyticsEventReporterImpl::class.java)
            .singletonInScope()

        bind(PclAuthHolder::class.java)
            .to(PclPrefsAuthHolder::class.java)
            .singletonInScope()
    }
}
