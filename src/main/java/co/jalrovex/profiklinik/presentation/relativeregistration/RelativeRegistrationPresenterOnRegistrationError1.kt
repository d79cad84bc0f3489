package co.jalrovex.profiklinik.presentation.relativeregistration

class RelativeRegistrationPresenterOnRegistrationError1(private val presenter: RelativeRegistrationPresenter) : Function1<String, Unit> {
    override fun invoke(message: String) {
            // The text comes from errorHandler and is shown as a plain message.
            presenter.viewState.showMessage(message)
    }
}
