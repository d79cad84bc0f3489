/*
 * Gives Moxy a new CitySelectionView$$State whenever it asks for this presenter's view state.
 */
package co.jalrovex.login.presentation.city_selection

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CitySelectionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CitySelectionView$$State`()
    }
}
