/*
 * Turns the logout progress indicator on when logout is subscribed.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class LogoutStart(
    val presenter: ProfilePresenter
) : Consumer<Disposable> {

    override fun accept(t: Disposable?) {
        presenter.viewState.showLogoutProgress(true)
    }
}
