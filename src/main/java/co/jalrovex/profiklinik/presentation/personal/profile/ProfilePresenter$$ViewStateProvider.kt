/*
 * Supplies the view state for ProfilePresenter by creating a new ProfileView$$State on each call.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileView$$State`()
    }
}
