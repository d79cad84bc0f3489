/*
 * Source of the city list, delivered as a single RxJava result.
 */
package co.jalrovex.core.domain.repository

import co.jalrovex.core.domain.CityEntity

import io.reactivex.Single

interface CityRepository {
    fun citiesList(): Single<List<CityEntity>>
}
