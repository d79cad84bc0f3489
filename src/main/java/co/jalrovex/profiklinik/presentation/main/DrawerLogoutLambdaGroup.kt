package co.jalrovex.profiklinik.presentation.main

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

// which 0: logout has started, which 1: logout has finished
class DrawerLogoutLambdaGroup(private val which: Int, private val presenter: DrawerPresenter): Consumer<Disposable>, Action {
    /**
     * The disposable is ignored; only the which value decides whether the logout progress is
     * shown or hidden, and any other value throws.
     */
    override fun accept(disposable: Disposable) {
        when (which) {
            0 -> presenter.viewState.showLogoutProgress(true)
            1 -> presenter.viewState.showLogoutProgress(false)
            else -> throw NullPointerException()
        }
    }

    // Run as the after-terminate action (which 1).
    override fun run() = accept(Disposables.disposed())

}
