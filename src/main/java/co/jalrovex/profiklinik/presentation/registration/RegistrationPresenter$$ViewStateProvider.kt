/*
 * Hands Moxy a new RegistrationView$$State whenever RegistrationPresenter needs a view state.
 */
package co.jalrovex.profiklinik.presentation.registration

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RegistrationView$$State`()
}
