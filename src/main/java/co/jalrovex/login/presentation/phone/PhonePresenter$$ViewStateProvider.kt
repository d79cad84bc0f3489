/*
 * Supplies the view state for PhonePresenter, creating a new PhoneView$$State on each getViewState
 * call.
 */
package co.jalrovex.login.presentation.phone

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PhonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PhoneView$$State`()
    }
}
