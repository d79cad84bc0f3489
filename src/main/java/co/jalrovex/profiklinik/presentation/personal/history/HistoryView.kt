/*
 * Declares the history screen's view contract, whose calls are buffered by HistoryView$$State; by
 * default each call replaces the earlier one of its kind on replay, while error messages are
 * delivered once.
 */
package co.jalrovex.profiklinik.presentation.personal.history

import co.jalrovex.profiklinik.domain.Appointment

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface HistoryView : MvpView {
    fun showEmptyProgress(show: Boolean)
    fun showEmptyError(show: Boolean)
    fun showEmptyView(show: Boolean)
    /**
     * Overrides the interface default so a message is not shown again after the view re-attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorMessage(message: String)
    fun showAppointments(show: Boolean, appointments: List<Appointment>)
    fun showRefreshProgress(show: Boolean)
    fun showPageProgress(show: Boolean)
}
