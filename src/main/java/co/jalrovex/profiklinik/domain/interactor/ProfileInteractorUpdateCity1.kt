/*
 * Clears the auth holder, then sets the city whose id matches cityId.
 */
package co.jalrovex.profiklinik.domain.interactor

import co.jalrovex.core.domain.CityEntity
import io.reactivex.functions.Consumer

class ProfileInteractorUpdateCity1(
    private val interactor: ProfileInteractor,
    private val cityId: Int
) : Consumer<List<CityEntity>> {
    override fun accept(cities: List<CityEntity>) {
        // Clearing happens even when no listed city has cityId, and in that case setCity is not
        // called.
        interactor.authHolder.clear()
        // find takes the first city with that id and ignores any later duplicates.
        cities.find { city -> city.id == cityId }?.let {
            interactor.authHolder.setCity(
                it
            )
        }
    }
}
