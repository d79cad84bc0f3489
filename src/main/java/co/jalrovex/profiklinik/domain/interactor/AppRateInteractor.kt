/*
 * Holds only a ProfileRepository and declares no methods of its own.
 */
package co.jalrovex.profiklinik.domain.interactor

import co.jalrovex.profiklinik.domain.repository.ProfileRepository

class AppRateInteractor(val profileRepository: ProfileRepository)
