/*
 * Supplies the view state for RelativeRegistrationPresenter. Each getViewState call builds a new
 * RelativeRegistrationView$$State.
 */
package co.jalrovex.profiklinik.presentation.relativeregistration

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RelativeRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `RelativeRegistrationView$$State`()

}
