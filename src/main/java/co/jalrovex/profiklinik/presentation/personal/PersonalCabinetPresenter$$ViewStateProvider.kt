/*
 * Supplies the view state for PersonalCabinetPresenter as a new PersonalCabinetView$$State on each
 * getViewState call.
 */
package co.jalrovex.profiklinik.presentation.personal

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PersonalCabinetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PersonalCabinetView$$State`()
}
