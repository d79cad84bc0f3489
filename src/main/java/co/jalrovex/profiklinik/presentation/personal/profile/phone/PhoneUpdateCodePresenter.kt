/*
 * Drives the screen where the user enters the confirmation code for a phone change. When the
 * presenter is built it subscribes to the interactor's resend countdown. Confirm and resend
 * requests run on the io scheduler and deliver on ui, and each outcome goes to the view, the
 * update callback or the router. onDestroy disposes all three kinds of subscription, so no result
 * reaches the view after that.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

import co.jalrovex.core.domain.error.InputError
import co.jalrovex.core.presentation.ResourceManager
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.network.ErrorHandler
import co.jalrovex.network.error.NonUnique
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.interactor.PhoneUpdateInteractor
import co.jalrovex.profiklinik.navigation.PhoneUpdateCallback
import co.jalrovex.profiklinik.navigation.Screens
import co.jalrovex.profiklinik.toothpick.UserFlowRouter
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ru.terrakok.cicerone.Router

@InjectViewState
class PhoneUpdateCodePresenter(val phoneUpdateInteractor: PhoneUpdateInteractor,
                               val schedulers: SchedulersProvider,
                               val phoneUpdateCallback: PhoneUpdateCallback,
                               @UserFlowRouter val router: Router,
                               val errorHandler: ErrorHandler,
                               val resourceManager: ResourceManager) : MvpPresenter<PhoneUpdateCodeView>() {
    /**
     * Holds only resend subscriptions, which accumulate across clicks until onDestroy disposes
     * them together.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Holds the subscription from the latest confirm click so that onDestroy can dispose it.
     */
    var codeConfirmDisposable: Disposable? = null
    var isPhoneUpdated = false
    // Shows the remaining resend delay as "0:ss" or "mm:ss", and the resend button once it reaches zero
    private var timerDisposable: Disposable? = phoneUpdateInteractor.timerRelay
            .observeOn(schedulers.ui())
            .subscribe {
                // Worked values: 125 gives seconds ":05" and minutes 2, shown as "02:05". A value
                // of 45 gives minutes 0, shown as "0:45". Zero is the only value that switches to
                // the resend button.
                if (it != 0L) {
                    val seconds = String.format(":%02d", it % 60)
                    val minutes = it / 60
                    if (minutes == 0L) {
                        viewState.showResendDelay("0$seconds")
                    } else {
                        viewState.showResendDelay(String.format("%02d%s", minutes, seconds))
                    }
                } else {
                    viewState.showResendButton()
                }
            }

    override fun onDestroy() {
        compositeDisposable.dispose()
        codeConfirmDisposable?.dispose()
        timerDisposable?.dispose()
    }

    /**
     * The progress indicator is on from subscription until success or error. On success the
     * confirmed result goes to the callback first, and then the router unwinds to the drawer
     * screen.
     */
    fun onConfirmClicked(code: String) {
        codeConfirmDisposable = phoneUpdateInteractor.confirmCode(code)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { viewState.showConfirmProgress(true) }
                .doFinally { viewState.showConfirmProgress(false) }
                .subscribe(
                        {
                            phoneUpdateCallback.onPhoneUpdated(it)
                            router.backTo(Screens.DrawerScreen())
                        },
                        { onCodeConfirmError(it) }
                )
    }

    /**
     * An InputError naming "phone" leaves this screen, and one naming "code" marks the code as
     * wrong. An InputError naming neither field produces no feedback. Any other error goes to
     * errorHandler, which reports through showMessage.
     */
    fun onCodeConfirmError(e: Throwable) {
        if (e is InputError) {
            if (e.fields.contains("phone")) {
                router.exit()
            } else if (e.fields.contains("code")) {
                viewState.showCodeError()
            }
        } else {
            errorHandler.proceed(e) { message -> viewState.showMessage(message) }
        }
    }

    fun onResendClicked() {
        compositeDisposable.add(phoneUpdateInteractor.resendCode()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { viewState.showResendProgress(true) }
                .doFinally { viewState.showResendProgress(false) }
                .subscribe(
                        {
                            viewState.showMessage(resourceManager.getString(R.string.login_resend_code_success))
                        },
                        {
                            // InputError or NonUnique closes the screen instead of showing a
                            // message. Every other failure shows the generic resend failure text.
                            if (it is InputError || it is NonUnique) {
                                router.exit()
                            } else {
                                viewState.showMessage(resourceManager.getString(R.string.login_resend_code_failed))
                            }
                        }
                ))
    }
}
