/*
 * Runs the phone-number step of login. requestCode sends the number through LoginInteractor and
 * shows progress while the call runs. On success the login router moves to the code screen. An
 * InputError marks the phone field, and any other failure is turned into a message by
 * ErrorHandler. The callbacks are small named classes that each hold the presenter and act on its
 * viewState or router.
 */
package co.jalrovex.login.presentation.phone

import co.jalrovex.core.domain.error.InputError
import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.login.domain.interactor.LoginInteractor
import co.jalrovex.login.presentation.navigation.LoginScreens
import co.jalrovex.login.toothpick.LoginRouter
import co.jalrovex.network.ErrorHandler
import com.arellomobile.mvp.InjectViewState
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import ru.terrakok.cicerone.Router

@InjectViewState
class PhonePresenter @Inject constructor(
    private val loginInteractor: LoginInteractor,
    private val schedulers: SchedulersProvider,
    private val errorHandler: ErrorHandler,
    @LoginRouter val router: Router
) : BasePresenter<PhoneView>() {

    /**
     * Kept so that onDestroy can cancel a request still in flight; each requestCode call replaces
     * the stored value.
     */
    private var codeRequestDisposable: Disposable? = null
    
    override fun onDestroy() {
        codeRequestDisposable?.dispose()
        compositeDisposable.dispose()
    }
    
    fun requestCode(phone: String) {
        // Work runs on the io scheduler and results arrive on the ui scheduler. Progress shows at
        // subscribe time and hides only after the success or error consumer has run.
        codeRequestDisposable = loginInteractor.requestCode(phone)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe(ShowSendProgress(this))
                .doAfterTerminate(HideSendProgress(this))
                .subscribe(NavigateToCode(this), HandleRequestError(this))
    }
    
    private class ShowSendProgress(private val presenter: PhonePresenter): Consumer<Disposable> {
        override fun accept(t: Disposable?) {
            presenter.viewState.showCodeSendProgress(true)
        }
    }
    
    private class HideSendProgress(private val presenter: PhonePresenter): Action {
        override fun run() {
            presenter.viewState.showCodeSendProgress(false)
        }
    }
    
    /**
     * Any emitted value triggers navigation; the Int itself is never read.
     */
    private class NavigateToCode(private val presenter: PhonePresenter): Consumer<Int> {
        override fun accept(value: Int) {
            presenter.router.navigateTo(LoginScreens.LoginCodeScreen())
        }
    }
    
    /**
     * An InputError means the number was rejected, so the field error replaces a general message.
     */
    private class HandleRequestError(private val presenter: PhonePresenter): Consumer<Throwable> {
        override fun accept(error: Throwable) {
            when(error) {
                is InputError -> presenter.viewState.showPhoneError()
                else -> presenter.errorHandler.proceed(error, ShowRequestError(presenter))
            }
        }
    }
    
    private class ShowRequestError(private val presenter: PhonePresenter): (String) -> Unit {
        override fun invoke(message: String) {
            presenter.viewState.showErrorMessage(message)
        }
    }
}
