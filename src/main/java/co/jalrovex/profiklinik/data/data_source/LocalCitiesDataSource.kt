/*
 * Serves a fixed in-memory list of two cities, each with an id, a name and a base address, emitted
 * immediately.
 */
package co.jalrovex.profiklinik.data.data_source

import co.jalrovex.core.domain.CityEntity

import io.reactivex.Single

class LocalCitiesDataSource : CitiesSource{

    /**
     * Ids start at zero and follow list order.
     */
    val citiesList = listOf(
            CityEntity(0, "Владивосток", "https://app.city-one.example/"),
            CityEntity(1, "Уссурийск", "https://app.city-two.example/")
    )

    override fun getCities(): Single<List<CityEntity>> = Single.just(citiesList)

}
