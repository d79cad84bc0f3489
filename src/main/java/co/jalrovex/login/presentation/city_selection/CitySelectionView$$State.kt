/*
 * Acts as the presenter's view. Each showCities call becomes a command that is recorded, then
 * passed to every attached view, so a view that attaches later gets the latest city list.
 */
package co.jalrovex.login.presentation.city_selection

import co.jalrovex.core.domain.CityEntity
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `CitySelectionView$$State` : MvpViewState<CitySelectionView>(), CitySelectionView {

    override fun showCities(cities: List<CityEntity>) {
        val command = ShowCitiesCommand(cities)

        // The command is recorded before the view check, so the list is kept even when no view is
        // attached.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCities(cities)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowCitiesCommand(val cities: List<CityEntity>) :
        ViewCommand<CitySelectionView>("showCities", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CitySelectionView) {
            mvpView.showCities(cities)
        }
    }
}
