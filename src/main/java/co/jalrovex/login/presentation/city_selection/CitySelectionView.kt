/*
 * The presenter drives the city list through this contract. AddToEndSingleStrategy keeps only the
 * latest showCities call to replay to a view that attaches.
 */
package co.jalrovex.login.presentation.city_selection

import co.jalrovex.core.domain.CityEntity
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface CitySelectionView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCities(cities: List<CityEntity>)
}
