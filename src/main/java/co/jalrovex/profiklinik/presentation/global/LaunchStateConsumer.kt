/*
 * Routes the launch auth state: Authorized makes the user flow the root, Unauthorized opens login
 * through the presenter, and any other state does nothing.
 */
package co.jalrovex.profiklinik.presentation.global

import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.profiklinik.navigation.Screens

import io.reactivex.functions.Consumer

class LaunchStateConsumer(private val presenter: AppPresenter) : Consumer<PclAuthHolder.AuthState> {
    override fun accept(authState: PclAuthHolder.AuthState) {
        if (authState is PclAuthHolder.AuthState.Authorized) {
            presenter.router.newRootScreen(Screens.UserFlowScreen())
        } else if (authState is PclAuthHolder.AuthState.Unauthorized) {
            presenter.openLoginScreen()
        }
    }
}
