/*
 * Runs after the clinic update completes and replaces the presenter's profile with a copy that
 * carries the picked clinic, found by id in the presenter's loaded clinics.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import co.jalrovex.profiklinik.domain.Profile
import io.reactivex.functions.Action

class ClinicPickedUpdate(
    val presenter: ProfilePresenter,
    val clinicId: Int
) : Action {

    override fun run() {
        val profile = presenter.profile

        // Every other field is carried over unchanged. If no loaded clinic has clinicId, for
        // example when clinics is still empty, the new profile's clinic is null.
        presenter.profile = Profile(
            profile.city,
            presenter.clinics.firstOrNull { it.id == clinicId },
            profile.phone,
            profile.firstName,
            profile.lastName,
            profile.middleName,
            profile.birthday,
            profile.gender,
            profile.pushToken
        )
    }
}
