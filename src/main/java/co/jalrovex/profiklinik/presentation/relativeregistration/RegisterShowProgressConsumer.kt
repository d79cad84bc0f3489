/*
 * Subscribe-time hook for the relative-registration request. It ignores the Disposable it
 * receives, and progress stays on until RegisterHideProgressAction runs.
 */
package co.jalrovex.profiklinik.presentation.relativeregistration

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class RegisterShowProgressConsumer(private val presenter: RelativeRegistrationPresenter) : Consumer<Disposable> {
    @Throws(Exception::class)

    override fun accept(disposable: Disposable) {
            // This runs on subscribe, before the request starts, to show registration progress.
            presenter.viewState.showRegistrationProgress(true)
    }
}
