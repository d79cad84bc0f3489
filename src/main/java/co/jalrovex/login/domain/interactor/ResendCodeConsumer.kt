/*
 * Restarts the interactor's countdown from the returned timeout and leaves the stored phone
 * unchanged.
 */
package co.jalrovex.login.domain.interactor

import io.reactivex.functions.Consumer

class ResendCodeConsumer(private val interactor: LoginInteractor) : Consumer<Int> {

    override fun accept(t: Int) {
        interactor.startTimer(t)
    }
}
