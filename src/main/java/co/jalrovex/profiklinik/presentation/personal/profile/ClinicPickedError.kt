/*
 * Handles a failed clinic update. It shows the profile update error text, then restores the stored
 * profile's clinic name, which onClinicPicked replaced before the request; if the stored profile
 * has no clinic, the picked name stays on screen.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import co.jalrovex.profiklinik.R
import io.reactivex.functions.Consumer

class ClinicPickedError(
    val presenter: ProfilePresenter
) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        presenter.viewState.showMessage(
            presenter.resourceManager.getString(
                R.string.profile_update_error
            )
        )

        val profile = presenter.profile
        val clinic = profile.clinic

        if (clinic != null)
            presenter.viewState.setClinic(clinic.name)
    }
}
