/*
 * Loads cities, then flatMaps them through CitiesAuthMapper, which may set an Authorized PCL state
 * bound to the first city.
 */
package co.jalrovex.profiklinik.domain.usecase

import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.domain.repository.CityRepository
import co.jalrovex.network.AuthHolder

import io.reactivex.Single

class MigrateAuthDataUseCase(
        val authHolder: AuthHolder,
        val pclAuthHolder: PclAuthHolder,
        val cityRepository: CityRepository
) {

    operator fun invoke(): Single<PclAuthHolder.AuthState> = cityRepository.citiesList().flatMap(CitiesAuthMapper(this))
}
