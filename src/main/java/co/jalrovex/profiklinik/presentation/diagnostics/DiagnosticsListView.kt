/*
 * Declares what a presenter can tell the diagnostics list screen; the state class records each
 * call so that views attaching later see the latest state.
 */
package co.jalrovex.profiklinik.presentation.diagnostics

import co.jalrovex.profiklinik.domain.Diagnostic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DiagnosticsListView : MvpView {
    fun showPageProgress(show: Boolean)
    fun showRefreshProgress(show: Boolean)
    fun showEmptyProgress(show: Boolean)
    fun showEmptyError(show: Boolean)
    fun showEmptyView(show: Boolean)
    /**
     * Runs once: a queued message reaches the next attached view and is then dropped, so it is not
     * replayed on recreation.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorMessage(message: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(show: Boolean, data: List<Diagnostic>)
}
