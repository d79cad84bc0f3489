/*
 * Gives Moxy a new ChooseRelativeAccountsView$$State each time ChooseRelativeAccountsPresenter
 * needs a view state.
 */
package co.jalrovex.profiklinik.presentation.signup.relativeaccounts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ChooseRelativeAccountsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ChooseRelativeAccountsView$$State`()
}
