/*
 * Returns a new HistoryView$$State, which the MVP library uses as the view state for
 * HistoryPresenter.
 */
package co.jalrovex.profiklinik.presentation.personal.history

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HistoryView$$State`()
    }
}
