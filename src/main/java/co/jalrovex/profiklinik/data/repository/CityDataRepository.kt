/*
 * Provides the city list as a Single by passing the call straight to CitiesSource, with no mapping
 * or caching in this layer.
 */
package co.jalrovex.profiklinik.data.repository

import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.domain.CityEntity
import co.jalrovex.core.domain.repository.CityRepository
import co.jalrovex.profiklinik.data.data_source.CitiesSource

import io.reactivex.Single

class CityDataRepository(
    private val citiesSource: CitiesSource,
    private val authHolder: PclAuthHolder) : CityRepository {

    override fun citiesList(): Single<List<CityEntity>> {
        return citiesSource.getCities()
    }
}
