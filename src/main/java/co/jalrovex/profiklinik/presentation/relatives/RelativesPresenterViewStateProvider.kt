/*
 * Supplies Moxy with a new RelativesView$$State, which records and replays commands sent to the
 * view.
 */
package co.jalrovex.profiklinik.presentation.relatives

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `RelativesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RelativesView$$State`()
}
