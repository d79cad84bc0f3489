/*
 * Runs as an RxJava Action in the doctor sign-up flow, reading and driving DoctorInfoPresenter
 * state rather than holding any of its own. Case 0 only touches the view and reloads dates. Case 1
 * reports the analytics event and builds the success screen from the presenter's specialtyType,
 * doctor, selectedPatient, appointmentDates and both selected positions, so all of these must be
 * set before the action runs.
 */
package co.jalrovex.profiklinik.presentation.doctor

import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.data.SpecialtyType
import co.jalrovex.profiklinik.domain.Gender
import co.jalrovex.profiklinik.domain.entities.SignUpPatient
import io.reactivex.functions.Action
import java.util.Locale

// which is 0: sign-up finished, reload the dates; 1: sign-up succeeded
class PresenterLambdaGroup(private val which: Int, private val presenter: DoctorInfoPresenter): Action {
    /**
     * Only 0 and 1 are handled; any other value throws NullPointerException.
     */
    override fun run() {
        when (which) {
            0 -> {
                // Hides the progress first, then asks the presenter to fetch the available dates
                // again.
                presenter.viewState.showSignUpProgress(false)
                presenter.loadAvailableDates()
            }
            1 -> with(presenter) {
                // Both branches report the same event with doctor.name.
                when (specialtyType) {
                    SpecialtyType.DOCTOR -> {
                        analyticsInteractor.analyticsEventReporter.reportDoctorRecordCreate(
                            analyticsInteractor.provideCity(), doctor.name
                        )
                    }
                    else -> {
                        analyticsInteractor.analyticsEventReporter.reportDoctorRecordCreate(
                            analyticsInteractor.provideCity(), doctor.name
                        )
                    }
                }
                // The message text depends on the patient and the specialty. A Relative gets a
                // gendered string with the account's fullName formatted in, and any other patient
                // gets a generic one. DOCTOR picks the doctor_ string and every other specialty
                // picks the diagnostic_ one. For example, a female Relative with a non-DOCTOR
                // specialty gets diagnostic_female_sign_up_success. The last argument is the
                // chosen slot's startsAt formatted as "dd MMMM yyyy, HH:mm" in the ru_RU locale,
                // and a null selectedTimePosition throws at the !!.
                viewState.showSignUpSuccess(
                    when (val patient = selectedPatient) {
                        is SignUpPatient.Relative -> {
                            val name = patient.account.fullName
                            // Any gender other than MALE falls through to the female strings.
                            when (patient.account.gender) {
                                Gender.MALE -> resourceManager.getString(
                                    when (specialtyType) {
                                        SpecialtyType.DOCTOR -> R.string.doctor_male_sign_up_success
                                        else -> R.string.diagnostic_male_sign_up_success
                                    }, name
                                )
                                else -> resourceManager.getString(
                                    when (specialtyType) {
                                        SpecialtyType.DOCTOR -> R.string.doctor_female_sign_up_success
                                        else -> R.string.diagnostic_female_sign_up_success
                                    }, name
                                )
                            }
                        }
                        else -> when (specialtyType) {
                            SpecialtyType.DOCTOR -> resourceManager.getString(R.string.doctor_sign_up_success)
                            else -> resourceManager.getString(R.string.diagnostic_sign_up_success)
                        }
                    },
                    specialtyType == SpecialtyType.DOCTOR,
                    doctor.name,
                    doctor.position,
                    appointmentDates[selectedDatePosition].times[selectedTimePosition!!].startsAt.toString(
                        "dd MMMM yyyy, HH:mm", Locale("ru", "RU")
                    )
                )
            }
            else -> throw NullPointerException()
        }
    }
}
