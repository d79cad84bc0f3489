/*
 * Turns a city list into a Single that, on subscription, runs AuthStateCallable to settle the PCL
 * auth state.
 */
package co.jalrovex.profiklinik.domain.usecase

import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.domain.CityEntity

import io.reactivex.Single

import io.reactivex.functions.Function

class CitiesAuthMapper(val useCase: MigrateAuthDataUseCase) : Function<List<CityEntity>, Single<PclAuthHolder.AuthState>> {

    override fun apply(cities: List<CityEntity>): Single<PclAuthHolder.AuthState> = Single.fromCallable(AuthStateCallable(this, cities))
}
