/*
 * Runs after a code request succeeds: it stores the phone on the interactor, then starts the
 * countdown with the returned delay.
 */
package co.jalrovex.profiklinik.domain.interactor

import io.reactivex.functions.Consumer

class PhoneUpdateInteractorRequestCode1(
    private val interactor: PhoneUpdateInteractor,
    private val phone: String
) :
    Consumer<Int> {
    override fun accept(resendDelay: Int) {
        interactor.phone = phone
        interactor.startTimer(resendDelay)
    }
}
