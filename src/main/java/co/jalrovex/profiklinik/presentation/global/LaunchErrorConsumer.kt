/*
 * Rx error consumer that answers any launch failure, whatever the error, by opening login.
 */
package co.jalrovex.profiklinik.presentation.global

import io.reactivex.functions.Consumer

class LaunchErrorConsumer(private val presenter: AppPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.openLoginScreen()
    }
}
