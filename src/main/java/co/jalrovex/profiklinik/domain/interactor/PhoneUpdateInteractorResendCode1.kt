/*
 * Restarts the interactor's countdown with the delay from a resend and leaves the stored phone
 * unchanged.
 */
package co.jalrovex.profiklinik.domain.interactor

import io.reactivex.functions.Consumer

class PhoneUpdateInteractorResendCode1(private val interactor: PhoneUpdateInteractor) :
    Consumer<Int> {
    override fun accept(resendDelay: Int) {
        interactor.startTimer(resendDelay)
    }
}
