/*
 * Gives Moxy the view state for RelativeAppointmentsPresenter, creating a new
 * RelativeAppointmentsView$$State on each call. The presenter's viewState calls pass through this
 * object to the attached view and can be replayed to views that attach later.
 */
package co.jalrovex.profiklinik.presentation.relativeappointments

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RelativeAppointmentsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `RelativeAppointmentsView$$State`()
    }
}
