/*
 * Handles errors from the relative-registration request and is bound to one
 * RelativeRegistrationPresenter. InputError field keys become field highlights on the presenter's
 * view. Any other error goes to the presenter's errorHandler together with a
 * RegisterErrorMessageFunction, which shows the resulting text.
 */
package co.jalrovex.profiklinik.presentation.relativeregistration

import co.jalrovex.core.domain.error.InputError
import io.reactivex.functions.Consumer

class RegisterErrorConsumer(private val presenter: RelativeRegistrationPresenter) : Consumer<Throwable> {
    /**
     * RxJava's Consumer.accept declares a checked Exception, and the annotation carries that to
     * Java callers.
     */
    @Throws(Exception::class)

    override fun accept(error: Throwable) {
            // Field errors are handled here. Every other error goes to errorHandler, which
            // supplies a message text.
            when (error) {
                is InputError -> {
                    // The checks are independent, so one response can mark several fields at once.
                    // Keys are matched in snake_case, e.g. clinic_id, and unknown keys are
                    // ignored.
                    if (error.fields.contains("clinic_id")) {
                        presenter.viewState.showClinicError()
                    }
                    if (error.fields.contains("first_name")) {
                        presenter.viewState.showFirstNameError()
                    }
                    if (error.fields.contains("last_name")) {
                        presenter.viewState.showLastNameError()
                    }
                    if (error.fields.contains("middle_name")) {
                        presenter.viewState.showMiddleNameError()
                    }
                    if (error.fields.contains("birthday")) {
                        presenter.viewState.showBirthdayError()
                    }
                    // Unlike RegistrationPresenter, this consumer matches gender under "gender"
                    // and also handles a "phone" key.
                    if (error.fields.contains("gender")) {
                        presenter.viewState.showGenderError()
                    }
                    if (error.fields.contains("phone")) {
                        presenter.viewState.showPhoneError()
                    }
                }
                else -> {
                    // A new RegisterErrorMessageFunction is created for each error and holds only
                    // the presenter reference.
                    presenter.errorHandler.proceed(
                            error,
                            RegisterErrorMessageFunction(presenter))
                }
            }
    }
}
