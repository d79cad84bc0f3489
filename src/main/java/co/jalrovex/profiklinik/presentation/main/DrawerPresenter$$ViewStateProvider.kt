/*
 * Gives Moxy DrawerView$$State for the drawer presenter, so drawer calls are recorded per strategy
 * before reaching views.
 */
package co.jalrovex.profiklinik.presentation.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Returns a new DrawerViewState on every call.
 */
class `DrawerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DrawerView$$State`()
    }
}
