/*
 * Each call builds a new UserFlowView$$State, so callers never share one; the nullable types only
 * loosen the override's signature.
 */
package co.jalrovex.profiklinik.presentation.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Supplies UserFlowView$$State as the view state Moxy uses for this presenter.
 */
class `UserFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? = `UserFlowView$$State`()
}
