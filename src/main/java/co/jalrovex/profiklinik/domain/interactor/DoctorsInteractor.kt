/*
 * Holds a DoctorsRepository as its only state and declares no methods.
 */
package co.jalrovex.profiklinik.domain.interactor

import co.jalrovex.profiklinik.domain.repository.DoctorsRepository

class DoctorsInteractor(val doctorsRepository: DoctorsRepository)
