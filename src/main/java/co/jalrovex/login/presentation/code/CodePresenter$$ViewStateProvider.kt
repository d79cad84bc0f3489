/*
 * Provider that Moxy calls to obtain the view state for the presenter in this package.
 */
package co.jalrovex.login.presentation.code

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Gives each presenter a fresh CodeViewState that records commands sent to CodeView.
 */
class `CodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CodeViewState()
    }
}
