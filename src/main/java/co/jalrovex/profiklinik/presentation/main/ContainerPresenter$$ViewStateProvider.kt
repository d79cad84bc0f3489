/*
 * Gives Moxy the view state for ContainerPresenter: a new ContainerView$$State on each call.
 */
package co.jalrovex.profiklinik.presentation.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ContainerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ContainerView$$State`()
    }
}
