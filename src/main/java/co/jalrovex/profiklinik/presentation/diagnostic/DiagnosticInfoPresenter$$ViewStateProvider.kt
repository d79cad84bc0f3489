/*
 * Supplies a new DiagnosticInfoView$$State each time the presenter asks for its view state.
 */
package co.jalrovex.profiklinik.presentation.diagnostic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DiagnosticInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DiagnosticInfoView$$State`()
}
