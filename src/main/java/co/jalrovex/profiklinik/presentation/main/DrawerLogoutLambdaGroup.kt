package co.jalrovex.profiklinik.presentation.main

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

// id 0: logout has started, id 1: logout has finished
class DrawerLogoutLambdaGroup(private val id: Int, private val capture: Any): Consumer<Disposable>, Action {
    /**
     * The disposable is ignored; only id decides whether the logout progress is shown or hidden,
     * and any other id throws.
     */
    override fun accept(disposable: Disposable) {
        when (id) {
            0 -> (capture as DrawerPresenter).viewState.showLogoutProgress(true)
            1 -> (capture as DrawerPresenter).viewState.showLogoutProgress(false)
            else -> throw NullPointerException()
        }
    }

    // Run as the after-terminate action (id 1).
    override fun run() = accept(Disposables.disposed())

}
