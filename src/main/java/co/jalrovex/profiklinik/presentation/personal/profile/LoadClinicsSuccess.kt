/*
 * Stores a freshly loaded clinic list in the presenter and opens the clinic picker with it.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import co.jalrovex.profiklinik.domain.Clinic
import io.reactivex.functions.Consumer

class LoadClinicsSuccess(
    val presenter: ProfilePresenter
) : Consumer<List<Clinic>> {

    override fun accept(clinicList: List<Clinic>) {
        // Clearing first replaces the list instead of appending, so repeated loads leave no
        // duplicates; the picker and later id lookups use this same list.
        presenter.clinics.clear()
        presenter.clinics.addAll(clinicList)
        presenter.viewState.showClinicsPicker(presenter.clinics)
    }
}
