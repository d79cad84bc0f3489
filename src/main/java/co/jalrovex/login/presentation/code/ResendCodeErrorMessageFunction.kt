/*
 * Callback given to errorHander.proceed that shows the message on the presenter's view state.
 */
package co.jalrovex.login.presentation.code

class ResendCodeErrorMessageFunction(private val owner: CodePresenter) : (String) -> Unit {
    override fun invoke(message: String) {
        owner.viewState.showErrorMessage(message)
    }
}
