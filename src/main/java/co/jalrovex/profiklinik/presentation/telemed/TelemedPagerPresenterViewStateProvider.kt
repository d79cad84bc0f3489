/*
 * Gives the presenter framework the view-state object that stands in for TelemedPagerView.
 */
package co.jalrovex.profiklinik.presentation.telemed

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

@Suppress("ClassName")
open class `TelemedPagerPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new state object.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TelemedPagerView$$State`()
    }

}
