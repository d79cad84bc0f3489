/*
 * Drives a phone change in steps: request a code, optionally resend it, then confirm it. A
 * successful request stores the phone, and resend and confirm read it back, so sendPhoneCode must
 * succeed before the other two are called. Each request's result is a resend delay in seconds that
 * restarts a countdown published on timerRelay.
 */
package co.jalrovex.profiklinik.domain.interactor

import co.jalrovex.profiklinik.domain.repository.ProfileRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PhoneUpdateInteractor(val customerRepository: ProfileRepository) {

    /**
     * Null until a sendPhoneCode call succeeds; resendCode and confirmCode throw while it is null.
     */
    var phone: String? = null
    var timerDisposable: Disposable? = null
    /**
     * Replays the latest remaining-seconds value to each new subscriber.
     */
    val timerRelay: BehaviorRelay<Long> = BehaviorRelay.create<Long>()

    fun sendPhoneCode(phone: String): Single<Int> =
        customerRepository.requestPhoneUpdateCode(phone).doOnSuccess(PhoneUpdateInteractorRequestCode1(this, phone))

    fun resendCode(): Single<Int> =
        customerRepository.requestPhoneUpdateCode(phone!!).doOnSuccess(PhoneUpdateInteractorResendCode1(this))

    fun confirmCode(code: String): Single<String> =
        customerRepository.completePhoneUpdate(phone!!, code).map(PhoneUpdateInteractorConfirmCode1(this))

    // Publishes the remaining seconds, counting down from delay once per second
    internal fun startTimer(delay: Int) {
        // Drops any running countdown so two timers never publish at once.
        timerDisposable?.dispose()

        // A zero delay publishes 0 at once and starts no timer.
        if (delay == 0) {
            timerRelay.accept(0L)
            return
        }

        // Publishes the full delay first; with delay 3, the ticks then give 2, 1 and 0, one second
        // apart.
        timerRelay.accept(delay.toLong())
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .take(delay.toLong())
            .map(PhoneUpdateInteractorStartTimer1(delay))
            .subscribe(PhoneUpdateInteractorStartTimer2(this))
    }
}
