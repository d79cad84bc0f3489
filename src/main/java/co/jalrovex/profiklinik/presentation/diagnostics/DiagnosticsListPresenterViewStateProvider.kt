/*
 * Supplies Moxy with a new DiagnosticsListView state object, which backs the presenter's viewState
 * commands.
 */
package co.jalrovex.profiklinik.presentation.diagnostics

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DiagnosticsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DiagnosticsListView$$State`()
    }
}
