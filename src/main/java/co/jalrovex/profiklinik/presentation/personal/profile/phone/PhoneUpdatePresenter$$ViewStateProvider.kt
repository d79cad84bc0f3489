/*
 * Supplies PhoneUpdatePresenter's view state. Each call builds a new, empty
 * PhoneUpdateView$$State, so no command queue is shared between presenters.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Gives Moxy a fresh PhoneUpdateView$$State on each call.
 */
class `PhoneUpdatePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PhoneUpdateView$$State`()
    }
}
