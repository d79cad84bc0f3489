/*
 * doFinally step of resendCode that hides resend progress however the request ends.
 */
package co.jalrovex.login.presentation.code

import io.reactivex.functions.Action

class HideResendProgressAction(private val owner: CodePresenter) : Action {
    override fun run() {
        owner.viewState.showResendProgress(false)
    }
}
