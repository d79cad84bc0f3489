/*
 * Supplies LaboratoryPresenter's view state, building a new LaboratoryView$$State that records
 * view commands on each call.
 */
package co.jalrovex.profiklinik.presentation.lab

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LaboratoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `LaboratoryView$$State`()
}
