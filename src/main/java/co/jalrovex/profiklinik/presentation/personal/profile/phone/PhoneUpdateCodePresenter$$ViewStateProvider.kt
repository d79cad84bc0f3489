/*
 * Returns a fresh PhoneUpdateCodeView$$State on each call, so every presenter gets its own command
 * queue.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PhoneUpdateCodePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PhoneUpdateCodeView$$State`()
    }
}
