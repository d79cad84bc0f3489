/*
 * On a failed booking, tells the view that sign-up failed, passing true only when the presenter's
 * specialty type is DOCTOR.
 */
package co.jalrovex.profiklinik.presentation.doctor

import co.jalrovex.profiklinik.data.SpecialtyType

import io.reactivex.functions.Consumer

class OnSignUpErrorConsumer(private val presenter: DoctorInfoPresenter) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        presenter.viewState.showSignUpFailed(presenter.specialtyType == SpecialtyType.DOCTOR)
    }

}
