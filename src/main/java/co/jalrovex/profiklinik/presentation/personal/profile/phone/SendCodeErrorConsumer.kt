/*
 * Turns a failed code request into feedback on the phone screen.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

import co.jalrovex.core.domain.error.InputError
import co.jalrovex.network.error.NonUnique
import co.jalrovex.profiklinik.R

import io.reactivex.functions.Consumer

class SendCodeErrorConsumer(private val presenter: PhoneUpdatePresenter) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // Input and uniqueness errors appear under the phone field; any other error goes to the
        // error handler with a function that shows its message as a toast.
        when (t) {
            is InputError -> presenter.viewState.showPhoneError(presenter.resourceManager.getString(R.string.phone_error))
            is NonUnique -> presenter.viewState.showPhoneError(presenter.resourceManager.getString(R.string.phone_non_unique))
            else -> presenter.errorHandler.proceed(t, SendCodeErrorMessageFunction(presenter))
        }
    }
}
