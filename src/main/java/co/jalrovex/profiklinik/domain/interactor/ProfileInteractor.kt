/*
 * Loads clinics and the profile from ProfileRepository, and ties logout, profile deletion and city
 * changes to PclAuthHolder. Logout and deletion clear the holder only after the repository call
 * completes, so a failed call leaves it untouched. updateCity loads the city list from
 * CityRepository and stores the matching city in the holder.
 */
package co.jalrovex.profiklinik.domain.interactor

import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.domain.repository.CityRepository
import co.jalrovex.profiklinik.domain.Clinic
import co.jalrovex.profiklinik.domain.Profile
import co.jalrovex.profiklinik.domain.repository.ProfileRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class ProfileInteractor(
    val profileRepository: ProfileRepository,
    val authHolder: PclAuthHolder,
    val cityRepository: CityRepository
) {

    fun getClinicsList(): Observable<List<Clinic>> = profileRepository.clinicsList()

    fun getProfile(): Single<Profile> = profileRepository.profile()

    fun logout(): Completable = profileRepository.logout().doOnComplete(ProfileInteractorLogout1(this))

    fun deleteProfile(): Completable = profileRepository.deleteProfile().doOnComplete(ProfileInteractorDeleteProfile1(this))

    fun updateCity(cityId: Int): Completable =
        cityRepository.citiesList().doOnSuccess(ProfileInteractorUpdateCity1(this, cityId)).ignoreElement()
}
