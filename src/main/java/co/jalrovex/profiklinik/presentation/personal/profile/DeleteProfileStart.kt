/*
 * Turns the logout progress indicator on when profile deletion is subscribed, so deletion shares
 * the logout indicator.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class DeleteProfileStart(
    val presenter: ProfilePresenter
) : Consumer<Disposable> {

    override fun accept(t: Disposable?) {
        presenter.viewState.showLogoutProgress(true)
    }
}
