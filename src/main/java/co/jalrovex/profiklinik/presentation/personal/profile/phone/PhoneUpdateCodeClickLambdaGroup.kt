/*
 * Click handler for the phone-update code screen, sharing state through the fragment's presenter.
 * Case 1 goes back. Case 0 confirms the entered code against the phone that phoneUpdateInteractor
 * stored during the send-code step. The request runs on the io scheduler and its result arrives on
 * ui. Success sets isPhoneUpdated and pops to the root screen, and failure hands the error to
 * onCodeConfirmError.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import co.jalrovex.core.domain.error.InputError
import co.jalrovex.profiklinik.R
import io.reactivex.Single
import co.jalrovex.core.extensions.isValidPhone

// which 0: confirm the entered code, which 1: go back
class PhoneUpdateCodeClickLambdaGroup(private val which: Int, private val fragment: PhoneUpdateCodeFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        when (which) {
            0 -> {
                val presenter = fragment.presenter
                val code = fragment.requireView().findViewById<AppCompatEditText>(R.id.etCode).text.toString()

                // Only one confirmation is tracked, so any earlier in-flight request is cancelled
                // before a new one starts.
                presenter.codeConfirmDisposable?.dispose()
                val phoneUpdateInteractor = presenter.phoneUpdateInteractor
                val errors = ArrayList<String>()
                // Phone is checked before code, and at most one error is recorded. With an invalid
                // phone and the code "12", errors is just ["phone"].
                if (!phoneUpdateInteractor.phone.isValidPhone()) {
                    errors.add("phone")
                } else if (code.length != 4) {
                    errors.add("code")
                }
                val confirmCode: Single<String> = if (errors.isNotEmpty()) {
                    Single.error(InputError(errors))
                } else {
                    // The map makes the stream emit the stored phone instead of the repository's
                    // result.
                    phoneUpdateInteractor.customerRepository.completePhoneUpdate(phoneUpdateInteractor.phone!!, code)
                            .map { phoneUpdateInteractor.phone!! }
                }
                presenter.codeConfirmDisposable = confirmCode
                        .subscribeOn(presenter.schedulers.io())
                        .observeOn(presenter.schedulers.ui())
                        .doOnSubscribe {
                            // The flag is reset at the start of every attempt, so it is true only
                            // after the latest attempt succeeds.
                            presenter.isPhoneUpdated = false
                            presenter.viewState.showConfirmProgress(true)
                        }
                        .doFinally {
                            // doFinally also covers disposal, so the progress is hidden even when
                            // a newer tap cancels this request.
                            presenter.viewState.showConfirmProgress(false)
                        }
                        .subscribe({
                            presenter.isPhoneUpdated = true
                            presenter.viewState.showConfirmProgress(false)
                            presenter.router.popToTheRoot()
                        }, {
                            presenter.isPhoneUpdated = false
                            presenter.viewState.showConfirmProgress(false)
                            presenter.onCodeConfirmError(it)
                        })
            }
            1 -> fragment.onBackPressed()
            else -> throw NullPointerException()
        }
    }
}
