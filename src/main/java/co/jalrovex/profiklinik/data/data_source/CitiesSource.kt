/*
 * Contract for supplying the list of cities as one RxJava emission.
 */
package co.jalrovex.profiklinik.data.data_source

import co.jalrovex.core.domain.CityEntity

import io.reactivex.Single

interface CitiesSource{
    fun getCities(): Single<List<CityEntity>>
}
