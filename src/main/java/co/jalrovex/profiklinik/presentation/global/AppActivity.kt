/*
 * Sets up the app's single activity. It opens the application Toothpick scope, adds the audio
 * entity to it, injects its fields and then loads the fragment container. Push extras from both
 * the starting intent and later intents go to the presenter. Only on a fresh start with no
 * restored fragments does it report the first app open, show the splash screen and run the
 * auth-data migration. The navigator and the push broadcast receiver are attached only between
 * onResumeFragments and onPause. Back presses go to the current fragment first.
 */
package co.jalrovex.profiklinik.presentation.global

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle

import co.jalrovex.core.moxy.MvpAppCompatActivity
import co.jalrovex.core.presentation.BackPressListener
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.data.media.SystemAudioEntity
import co.jalrovex.profiklinik.navigation.Screens

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.presenter.InjectPresenter

import javax.inject.Inject

import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.android.support.SupportAppNavigator

import toothpick.Toothpick
import toothpick.config.Module

class AppActivity : MvpAppCompatActivity(), MvpView {

    @SuppressLint("SupportAnnotationUsage")
    @InjectPresenter
    lateinit var presenter: AppPresenter

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var systemAudioEntity: SystemAudioEntity

    private val navigator: Navigator by lazy {
        SupportAppNavigator(this, supportFragmentManager, R.id.flMainContainer)
    }

    /**
     * Any "new_push_notification" broadcast pushes true into the presenter's refresh subject,
     * whatever the intent carries.
     */
    private val pushNotificationsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            presenter.refreshHistorySubject.onNext(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is the same application-level scope the presenter binder reads AppPresenter from,
        // so the binding installed here is visible there.
        val appScope = Toothpick.openScope(applicationContext)
        appScope.installModules(object : Module() {
            init {
                // The lambda lets the entity choose which audio stream the hardware volume keys
                // control for this activity.
                systemAudioEntity =
                    SystemAudioEntity(
                        { setVolumeControlStream(it) },
                        getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    )
                bind(SystemAudioEntity::class.java).toInstance(systemAudioEntity)
            }
        })
        // Injection runs before super.onCreate, so the injected fields are set before the base
        // class starts.
        Toothpick.inject(this, appScope)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_app)

        // A missing extra reads as false. A null intent passes nulls.
        presenter.handlePush(intent?.getBooleanExtra("open_history", false), intent?.getBooleanExtra("open_online_consultation", false))

        // Restored fragments are present after recreation, so the splash screen and the migration
        // run only on a fresh start.
        if (supportFragmentManager.fragments.isEmpty()) {
            presenter.run {
                // Report the very first app open only once
                unauthorizedAnalyticsInteractor.run {
                    // The flag is false when it is absent, so the event is reported once. After
                    // the true value is written, later launches skip it.
                    if (!context.getSharedPreferences("user_data", Context.MODE_PRIVATE).getBoolean("first_open", false)) {
                        analyticsEventReporter.reportFirstAppOpen()
                        context.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                            .putBoolean("first_open", true).apply()
                    }
                }
                // A successful migration opens the launch screen and a failed one opens auth. The
                // subscription is held by the presenter's composite disposable.
                // The splash is shown while the old auth data is migrated.
                router.newRootScreen(Screens.SplashScreen())
                compositeDisposable.add(migrateAuthDataUseCase.invoke()
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe({
                    openLaunchScreen(it)
                }, {
                    openAuth(it)
                }))
            }
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        presenter.handlePush(intent?.getBooleanExtra("open_history", false), intent?.getBooleanExtra("open_online_consultation", false))
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The navigator and receiver attached here are removed in onPause in reverse order, so
        // navigation commands and push broadcasts are handled only while the activity is resumed.
        navigatorHolder.setNavigator(navigator)
        registerReceiver(pushNotificationsReceiver, IntentFilter("new_push_notification"))
    }

    override fun onPause() {
        unregisterReceiver(pushNotificationsReceiver)
        navigatorHolder.removeNavigator()

        super.onPause()
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.flMainContainer)
        val backPressSupport =
            fragment is BackPressListener && fragment.onBackPressed()
        if (!backPressSupport) {
            super.onBackPressed()
        }
    }

}
