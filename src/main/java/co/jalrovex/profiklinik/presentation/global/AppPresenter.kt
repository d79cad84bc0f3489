/*
 * Switches the app's root screen between the login flow and the user flow, and turns
 * push-notification flags into deep links. On construction it subscribes to the auth holder's
 * state stream and, on the UI scheduler, opens login whenever an Unauthorized state arrives and
 * login is not already shown. openLoginScreen installs a login scope whose callback, on success,
 * clears the guard flag, reports a login event and makes the user flow the root. Launch results
 * are handed to LaunchStateConsumer and LaunchErrorConsumer, which call back into router and
 * openLoginScreen.
 */
package co.jalrovex.profiklinik.presentation.global

import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.login.presentation.navigation.LoginCallback
import co.jalrovex.login.presentation.navigation.LoginScreens
import co.jalrovex.login.toothpick.LoginModule
import co.jalrovex.profiklinik.domain.interactor.UnauthorizedAnalyticsInteractor
import co.jalrovex.profiklinik.domain.usecase.MigrateAuthDataUseCase
import co.jalrovex.profiklinik.navigation.Screens
import co.jalrovex.profiklinik.presentation.DeepLinkModel
import co.jalrovex.profiklinik.toothpick.OpenHistorySubject
import co.jalrovex.profiklinik.toothpick.RefreshHistorySubject
import co.jalrovex.profiklinik.toothpick.ScopeHandler

import com.arellomobile.mvp.MvpView
import com.jakewharton.rxrelay2.Relay

import io.reactivex.subjects.Subject

import ru.terrakok.cicerone.Router

import toothpick.Toothpick

class AppPresenter(
    val router: Router,
    private val scopeHandler: ScopeHandler,
    authHolder: PclAuthHolder,
    val unauthorizedAnalyticsInteractor: UnauthorizedAnalyticsInteractor,
    val migrateAuthDataUseCase: MigrateAuthDataUseCase,
    @OpenHistorySubject private val historyRelay: Relay<DeepLinkModel>,
    @RefreshHistorySubject val refreshHistorySubject: Subject<Boolean>,
    val schedulers: SchedulersProvider
) :
    BasePresenter<MvpView>() {

    /**
     * Guards against stacking login: true from openLoginScreen until the login callback's
     * onSuccess, so repeated Unauthorized emissions in between are ignored.
     */
    private var loginScreenActive = false

    init {
        // Only Unauthorized states pass the filter, so Authorized and any other state never reach
        // the subscriber.
        compositeDisposable.add(
            authHolder.getAuthStateObservable().filter { authState -> authState is PclAuthHolder.AuthState.Unauthorized }
                .observeOn(schedulers.ui()).subscribe({
                if (!loginScreenActive) {
                    openLoginScreen()
                }
            }))
    }

    internal fun openLoginScreen() {
        val loginCallback = object : LoginCallback {
            override fun onSuccess() {
                loginScreenActive = false
                unauthorizedAnalyticsInteractor.analyticsEventReporter.reportLogin()
                router.newRootScreen(Screens.UserFlowScreen())
            }
        }
        // The module carrying the callback is installed before the router switches screens, so the
        // callback is in the scope when the login flow starts.
        Toothpick.openScopes(
            scopeHandler.context, "login_scope"
        ).installModules(LoginModule(loginCallback))
        router.newRootScreen(LoginScreens.LoginFlowScreen())
        loginScreenActive = true
    }

    fun openLaunchScreen(authState: PclAuthHolder.AuthState) = LaunchStateConsumer(this).accept(authState)

    fun openAuth(error: Throwable) = LaunchErrorConsumer(this).accept(error)

    /**
     * Null and false both mean not requested; if both flags are true only the HISTORY deep link is
     * sent, and if neither is true nothing is sent.
     */
    fun handlePush(openHistory: Boolean?, openOnlineAppointments: Boolean?) {
        if (openHistory == true) {
            historyRelay.accept(
                DeepLinkModel(DeepLinkModel.DeepLinkContent.EmptyDeepLink(DeepLinkModel.Type.HISTORY))
            )
        } else if (openOnlineAppointments == true) {
            historyRelay.accept(
                DeepLinkModel(DeepLinkModel.DeepLinkContent.EmptyDeepLink(DeepLinkModel.Type.ONLINE_APPOINTMENTS))
            )
        }
    }

}
