/*
 * Error callback for resendCode: an InputError returns the user to the phone screen, and any other
 * error goes to the presenter's errorHander with a callback that shows a message.
 */
package co.jalrovex.login.presentation.code

import co.jalrovex.core.domain.error.InputError
import co.jalrovex.login.presentation.navigation.LoginScreens
import io.reactivex.functions.Consumer

class ResendCodeErrorConsumer(private val owner: CodePresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        when (t) {
            is InputError -> {
                owner.router.backTo(LoginScreens.LoginPhoneScreen())
            }
            else -> {
                owner.errorHander.proceed(t, ResendCodeErrorMessageFunction(owner))
            }
        }
    }
}
