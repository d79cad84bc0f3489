/*
 * Gives Moxy a new PriceListView$$State for PriceListPresenter each time a view state is
 * requested.
 */
package co.jalrovex.profiklinik.presentation.pricelist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PriceListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PriceListView$$State`()
}
