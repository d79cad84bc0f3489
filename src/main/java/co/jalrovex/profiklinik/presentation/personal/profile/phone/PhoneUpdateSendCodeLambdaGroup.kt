/*
 * Click handler for the phone-entry screen. Case 0 goes back, and case 1 requests a confirmation
 * code for the typed number. A successful request stores the phone in phoneUpdateInteractor, where
 * the code screen reads it later, and then navigates to PhoneUpdateCodeScreen. Errors go to
 * SendCodeErrorConsumer.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

import android.view.View
import co.jalrovex.core.domain.error.InputError
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.navigation.Screens
import br.com.sapereaude.maskedEditText.MaskedEditText
import io.reactivex.Single
import co.jalrovex.core.extensions.isValidPhone

// which 0: go back, which 1: request a confirmation code for the entered phone
class PhoneUpdateSendCodeLambdaGroup(private val which: Int, private val fragment: PhoneUpdateFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        when (which) {
            0 -> fragment.onBackPressed()
            1 -> {
                val presenter = fragment.presenter
                // rawText takes the field's text without the mask's formatting, and this is the
                // value that gets validated and sent.
                val phone = fragment.requireView().findViewById<MaskedEditText>(R.id.etPhone).rawText

                // Cancels any earlier code request still running before starting a new one.
                presenter.codeRequestDisposable?.dispose()
                val phoneUpdateInteractor = presenter.phoneUpdateInteractor
                val requestCode = if (!phone.isValidPhone()) {
                    Single.error(InputError(listOf("phone")))
                } else {
                    phoneUpdateInteractor.customerRepository.requestPhoneUpdateCode(phone)
                            .doOnSuccess {
                                // The phone is saved only after the request succeeds, so an
                                // invalid or failed attempt leaves the previously stored phone in
                                // place.
                                phoneUpdateInteractor.phone = phone
                            }
                }
                presenter.codeRequestDisposable = requestCode
                        .subscribeOn(presenter.schedulers.io())
                        .observeOn(presenter.schedulers.ui())
                        .doOnSubscribe {
                            presenter.viewState.showCodeSendProgress(true)
                        }
                        .doFinally {
                            // Runs on success, error or disposal, so the progress indicator never
                            // stays visible.
                            presenter.viewState.showCodeSendProgress(false)
                        }
                        .subscribe({
                            presenter.router.navigateTo(Screens.PhoneUpdateCodeScreen())
                        }, {
                            SendCodeErrorConsumer(presenter).accept(it)
                        })
            }
            else -> throw NullPointerException()
        }
    }
}
