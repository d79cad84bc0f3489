/*
 * Takes the city list from the change-city request and asks the presenter's view to show it in a
 * city picker.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import co.jalrovex.core.domain.CityEntity
import io.reactivex.functions.Consumer

class ChangeCityConfirmedSuccess(val presenter: ProfilePresenter) : Consumer<List<CityEntity>> {

    override fun accept(cities: List<CityEntity>) {
        presenter.viewState.showCitiesPicker(cities)
    }
}
