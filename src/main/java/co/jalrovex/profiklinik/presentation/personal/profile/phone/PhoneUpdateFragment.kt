/*
 * Lets the user enter a new phone number and request a code for it, as the view of
 * PhoneUpdatePresenter. The send button builds the request here and hands each outcome to a
 * SendCode class, which calls back through the presenter's view state into the show methods below.
 * The request's disposable is kept on the presenter. Toolbar navigation and the back key both
 * notify the update callback, then exit through the router.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import br.com.sapereaude.maskedEditText.MaskedEditText

import co.jalrovex.core.extensions.addAfterTextChangedAction
import co.jalrovex.core.extensions.hideKeyboard
import co.jalrovex.core.extensions.inflate
import co.jalrovex.core.moxy.MvpAppCompatFragment
import co.jalrovex.core.presentation.BackPressListener
import co.jalrovex.profiklinik.R

import com.google.android.material.textfield.TextInputLayout

class PhoneUpdateFragment : MvpAppCompatFragment(), PhoneUpdateView, BackPressListener {

    lateinit var presenter: PhoneUpdatePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        container?.inflate(R.layout.fragment_phone_update)

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the phone field can still be looked up while the
        // keyboard is hidden.
        requireView().findViewById<MaskedEditText>(R.id.etPhone).hideKeyboard()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<MaskedEditText>(R.id.etPhone).apply {
            // Clears an error set by showPhoneError as soon as the user edits the number.
            addAfterTextChangedAction { requireView().findViewById<TextInputLayout>(R.id.tilPhone).error = null }
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // The callback is told first, then the router leaves this screen; onBackPressed
            // repeats this order.
            presenter.phoneUpdateCallback.onExit()
            presenter.router.exit()
        }

        // Requests a code for the entered number, showing progress while the request runs
        requireView().findViewById<Button>(R.id.btnSendCode).setOnClickListener {
            val maskedEditText = requireView().findViewById<MaskedEditText>(R.id.etPhone)
            // The number is sent without its mask characters.
            val phoneInputUnmasked = maskedEditText.rawText
            presenter.codeRequestDisposable = presenter.phoneUpdateInteractor.sendPhoneCode(phoneInputUnmasked)
                .subscribeOn(presenter.schedulers.io())
                .observeOn(presenter.schedulers.ui())
                .doOnSubscribe(SendCodeShowProgressConsumer(presenter))
                .doFinally(SendCodeHideProgressAction(presenter))
                .subscribe(SendCodeNavigateConsumer(presenter), SendCodeErrorConsumer(presenter))
        }
    }

    override fun showCodeSendProgress(show: Boolean) {
        // Example: show = true disables the field, hides the button and shows the bar; show =
        // false reverses all three.
        requireView().findViewById<MaskedEditText>(R.id.etPhone).isEnabled = !show
        if (show) {
            requireView().findViewById<Button>(R.id.btnSendCode).visibility = View.INVISIBLE
            requireView().findViewById<ProgressBar>(R.id.pbProgress).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(R.id.btnSendCode).visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.pbProgress).visibility = View.GONE
        }
    }

    override fun showPhoneError(message: String) {
        requireView().findViewById<TextInputLayout>(R.id.tilPhone).error = message
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed(): Boolean {
        presenter.phoneUpdateCallback.onExit()
        presenter.router.exit()
        return true
    }
}
