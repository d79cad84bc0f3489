/*
 * Saves the phone on the interactor, then starts its countdown from the returned seconds.
 */
package co.jalrovex.login.domain.interactor

import io.reactivex.functions.Consumer

class RequestCodeConsumer(
    private val interactor: LoginInteractor,
    private val phone: String
) : Consumer<Int> {

    override fun accept(t: Int) {
        interactor.phone = phone
        interactor.startTimer(t)
    }
}
