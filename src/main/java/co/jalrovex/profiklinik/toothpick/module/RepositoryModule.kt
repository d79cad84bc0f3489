/*
 * Toothpick module mapping each repository and data-source interface to one implementation class.
 * Every binding uses singletonInScope, so within a scope that installs this module, all injections
 * of an interface share one instance of its implementation. Changing which class backs an
 * interface only needs a change here, provided the new class can be built by Toothpick.
 */
package co.jalrovex.profiklinik.toothpick.module

import co.jalrovex.core.domain.repository.CityRepository
import co.jalrovex.profiklinik.data.data_source.CitiesSource
import co.jalrovex.profiklinik.data.data_source.LocalCitiesDataSource
import co.jalrovex.profiklinik.data.repository.CityDataRepository
import co.jalrovex.profiklinik.data.repository.DoctorsDataRepository
import co.jalrovex.profiklinik.data.repository.MockDiagnosticsRepository
import co.jalrovex.profiklinik.data.repository.PermissionsDataRepository
import co.jalrovex.profiklinik.data.repository.PriceListDataRepository
import co.jalrovex.profiklinik.domain.repository.DiagnosticsRepository
import co.jalrovex.profiklinik.domain.repository.DoctorsRepository
import co.jalrovex.profiklinik.domain.repository.PermissionsRepository
import co.jalrovex.profiklinik.domain.repository.PriceListRepository

import toothpick.config.Module

class RepositoryModule : Module() {

    init {
        bind(DoctorsRepository::class.java)
            .to(DoctorsDataRepository::class.java)
            .singletonInScope()

        // Requests for DiagnosticsRepository receive MockDiagnosticsRepository, unlike the
        // data-backed classes bound to the other repositories.
        bind(DiagnosticsRepository::class.java)
            .to(MockDiagnosticsRepository::class.java)
            .singletonInScope()

        bind(PriceListRepository::class.java)
            .to(PriceListDataRepository::class.java)
            .singletonInScope()

        bind(PermissionsRepository::class.java)
            .to(PermissionsDataRepository::class.java)
            .singletonInScope()

        // Every injection of CitiesSource within this scope gets the one LocalCitiesDataSource
        // instance.
        bind(CitiesSource::class.java)
            .to(LocalCitiesDataSource::class.java)
            .singletonInScope()

        bind(CityRepository::class.java)
            .to(CityDataRepository::class.java)
            .singletonInScope()
    }
}
