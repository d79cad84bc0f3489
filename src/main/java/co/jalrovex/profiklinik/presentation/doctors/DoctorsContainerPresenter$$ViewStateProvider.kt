/*
 * Provider that Moxy uses to get a view state for the doctors container presenter; each call
 * builds a new DoctorsContainerView$$State.
 */
package co.jalrovex.profiklinik.presentation.doctors

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DoctorsContainerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `DoctorsContainerView$$State`()
}
