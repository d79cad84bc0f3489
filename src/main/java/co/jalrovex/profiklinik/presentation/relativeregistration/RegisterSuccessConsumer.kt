/*
 * Success handler for creating a relative. It leaves the screen through the presenter's router.
 * Only when selectAfterCreate was set at construction does it also make the new relative the
 * sign-up patient through chooseRelativeInteractor, wrapped as SignUpPatient.Relative.
 */
package co.jalrovex.profiklinik.presentation.relativeregistration

import co.jalrovex.profiklinik.domain.entities.RelativeEntity
import co.jalrovex.profiklinik.domain.entities.SignUpPatient
import io.reactivex.functions.Consumer

class RegisterSuccessConsumer(private val presenter: RelativeRegistrationPresenter, private val selectAfterCreate: Boolean) : Consumer<RelativeEntity> {
    @Throws(Exception::class)

    override fun accept(relativeEntity: RelativeEntity) {
            // The screen is left before any choice is made. Without selectAfterCreate, the
            // relative is created but not chosen.
            presenter.router.exit()

            if (selectAfterCreate) {
                presenter.chooseRelativeInteractor.chooseSignUpPatient(SignUpPatient.Relative(relativeEntity))
            }
    }
}
