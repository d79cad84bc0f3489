/*
 * Shows a message as a toast through the view state; SendCodeErrorConsumer hands it to the error
 * handler.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

class SendCodeErrorMessageFunction(
    private val presenter: PhoneUpdatePresenter
) : (String) -> Unit {

    override fun invoke(message: String) {
        presenter.viewState.showErrorMessage(message)
    }
}
