/*
 * Shows the later sign-up dialog with the profile clinic's formatted phones, passing an empty list
 * when clinic or phones is null.
 */
package co.jalrovex.profiklinik.presentation.doctor

import co.jalrovex.profiklinik.domain.Profile
import co.jalrovex.profiklinik.domain.entities.Phone

import io.reactivex.functions.Consumer

class OnLaterDatesSignupConsumer(private val presenter: DoctorInfoPresenter) : Consumer<Profile> {

    override fun accept(profile: Profile) {
        presenter.viewState.showLaterSignUpDialog(profile.clinic?.phones?.map(Phone::formatPhone)
                ?: emptyList())
    }

}
