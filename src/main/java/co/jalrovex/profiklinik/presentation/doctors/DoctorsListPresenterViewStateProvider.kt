/*
 * Gives Moxy a new DoctorsListView$$State to use as the view state for DoctorsListPresenter.
 */
package co.jalrovex.profiklinik.presentation.doctors

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DoctorsListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `DoctorsListView$$State`()
}
