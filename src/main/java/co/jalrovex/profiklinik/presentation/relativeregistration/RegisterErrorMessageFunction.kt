/*
 * Callback handed to errorHandler.proceed; it forwards each message text to its presenter's view.
 */
package co.jalrovex.profiklinik.presentation.relativeregistration

class RegisterErrorMessageFunction(private val presenter: RelativeRegistrationPresenter) : (String) -> Unit {
    override fun invoke(message: String) {
            // The text comes from errorHandler and is shown as a plain message.
            presenter.viewState.showMessage(message)
    }
}
