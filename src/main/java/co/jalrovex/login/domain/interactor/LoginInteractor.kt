package co.jalrovex.login.domain.interactor

import co.jalrovex.core.domain.error.InputError
import co.jalrovex.core.extensions.isValidPhone
import co.jalrovex.login.domain.repository.LoginRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LoginInteractor(val loginRepository: LoginRepository) {

    val timerRelay = BehaviorRelay.create<Long>()

    var phone: String? = null

    private var timerDisposable: Disposable? = null

    /**
     * An invalid phone fails at once with an InputError and no code is requested.
     */
    fun requestCode(phone: String): Single<Int> =
        if (!phone.isValidPhone()) {
            Single.error(InputError(listOf("phone")))
        } else {
            loginRepository.requestCode(phone).doOnSuccess(RequestCodeConsumer(this, phone))
        }

    /**
     * Requests a new code for the stored phone; with no phone it fails with an InputError.
     */
    fun resendCode(): Single<Int> =
        phone?.let { loginRepository.requestCode(it).doOnSuccess(ResendCodeConsumer(this)) }
            ?: Single.error(InputError(listOf("phone")))

    // Publishes the remaining seconds once per second, counting down to zero.
    internal fun startTimer(timeout: Int) {
        // Disposing first keeps a restarted countdown from interleaving with the old one.
        timerDisposable?.dispose()
        if (timeout == 0) {
            timerRelay.accept(0)
        } else {
            val limit = timeout.toLong()
            timerRelay.accept(limit)
            timerDisposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .take(limit)
                .map { limit - it - 1 }
                .subscribe(timerRelay)
        }
    }
}
