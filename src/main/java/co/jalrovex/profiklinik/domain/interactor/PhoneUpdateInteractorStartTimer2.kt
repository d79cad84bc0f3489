/*
 * Forwards each seconds-left value from the countdown to the interactor's timerRelay for
 * subscribers.
 */
package co.jalrovex.profiklinik.domain.interactor

import io.reactivex.functions.Consumer

class PhoneUpdateInteractorStartTimer2(private val interactor: PhoneUpdateInteractor) :
    Consumer<Long> {
    override fun accept(secondsLeft: Long) {
        interactor.timerRelay.accept(secondsLeft)
    }
}
