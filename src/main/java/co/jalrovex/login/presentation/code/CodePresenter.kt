/*
 * Drives the code-entry screen. A timer subscription made at construction switches the view
 * between a resend delay and a resend button. confirmCode checks the phone and code before asking
 * the repository to confirm them, and resendCode requests a new code. Each request runs on the io
 * scheduler, reports on the ui scheduler, shows progress on subscribe and hides it in doFinally.
 * Each stream's Disposable has its own field, so a repeated call cancels the previous one and
 * onDestroy cancels them all.
 */
package co.jalrovex.login.presentation.code

import co.jalrovex.core.domain.error.InputError
import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.login.domain.interactor.LoginInteractor
import co.jalrovex.login.presentation.navigation.LoginCallback
import co.jalrovex.login.presentation.navigation.LoginScreens
import co.jalrovex.login.toothpick.LoginRouter
import co.jalrovex.network.ErrorHandler
import com.arellomobile.mvp.InjectViewState
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ru.terrakok.cicerone.Router

@InjectViewState
class CodePresenter(
    val loginInteractor: LoginInteractor,
    val loginCallback: LoginCallback,
    val schedulers: SchedulersProvider,
    val errorHander: ErrorHandler,
    @LoginRouter val router: Router
) : BasePresenter<CodeView>() {

    /**
     * Each holds one live subscription so it can be disposed when the same action starts again or
     * the presenter is destroyed.
     */
    var codeConfirmDisposable: Disposable? = null
    var codeResendDisposable: Disposable? = null
    var timerDisposable: Disposable? = null

    init {
        timerDisposable = loginInteractor.timerRelay
            .observeOn(schedulers.ui())
            .subscribe({
                // A value of 0 shows the resend button; any other value is shown as text, e.g. 15
                // becomes "15".
                if (it == 0L) {
                    viewState.showResendButton()
                } else {
                    viewState.showResendDelay(it.toString())
                }
            })
    }

    fun confirmCode(code: String) {
        // Cancelling the previous attempt keeps a stale result from reaching the view.
        codeConfirmDisposable?.dispose()
        // Validate the input before asking the repository to confirm the code
        val errors = ArrayList<String>()
        if (loginInteractor.phone == null) {
            errors.add("phone")
        } else if (code.length != 4) {
            errors.add("code")
        }
        // Invalid input becomes an error Single, so it takes the same progress and error path as a
        // repository failure. At most one field is reported, phone first; for example, code "123"
        // with a phone set yields InputError(["code"]) and then showCodeError.
        val single: Single<out Any> = if (errors.isNotEmpty()) {
            Single.error(InputError(errors))
        } else {
            loginInteractor.loginRepository.confirmCode(loginInteractor.phone!!, code)
        }
        codeConfirmDisposable = single
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { viewState.showConfirmProgress(true) }
            .doFinally { viewState.showConfirmProgress(false) }
            .subscribe(
                {
                    loginCallback.onSuccess()
                },
                {
                    when (it) {
                        is InputError -> {
                            // An InputError naming neither field falls through with no effect.
                            when {
                                it.fields.contains("phone") -> {
                                    router.backTo(LoginScreens.LoginPhoneScreen())
                                }
                                it.fields.contains("code") -> {
                                    viewState.showCodeError()
                                }
                            }
                        }
                        else -> {
                            errorHander.proceed(it) { viewState.showErrorMessage(it) }
                        }
                    }
                }
            )
    }

    fun resendCode() {
        codeResendDisposable?.dispose()
        codeResendDisposable = loginInteractor.resendCode()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe(ShowResendProgressConsumer(this))
            .doFinally(HideResendProgressAction(this))
            .subscribe(ResendCodeResultConsumer, ResendCodeErrorConsumer(this))
    }

    override fun onDestroy() {
        codeConfirmDisposable?.dispose()
        codeResendDisposable?.dispose()
        timerDisposable?.dispose()
        compositeDisposable.dispose()
    }
}
