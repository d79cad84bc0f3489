/*
 * Screen for entering the confirmation code during a phone number change, built on Moxy's MVP
 * pattern. It forwards user actions to PhoneUpdateCodePresenter, and the overridden view methods
 * let the presenter show progress, a code error, messages and the resend state. The resend label
 * switches between a countdown with no click handler and a clickable prompt that asks the
 * presenter to resend.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import co.jalrovex.core.moxy.MvpAppCompatFragment
import co.jalrovex.core.presentation.BackPressListener
import co.jalrovex.core.presentation.extensions.addAfterTextChangedAction
import co.jalrovex.core.presentation.extensions.hideKeyboard
import co.jalrovex.core.presentation.extensions.inflate
import co.jalrovex.profiklinik.R

import com.arellomobile.mvp.presenter.InjectPresenter

import kotlinx.android.synthetic.main.fragment_phone_update_code.*

class PhoneUpdateCodeFragment : MvpAppCompatFragment(),
    PhoneUpdateCodeView, BackPressListener {
    @InjectPresenter
    lateinit var presenter: PhoneUpdateCodePresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null when there is no container, so no view is created in that case.
        return container?.inflate(R.layout.fragment_phone_update_code)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        btnConfirm.setOnClickListener(::onConfirmClick)

        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Any edit clears an error set by showCodeError.
        etCode.addAfterTextChangedAction {
            tilCode.error = null
        }
    }

    override fun onDestroyView() {
        // Hides the keyboard before the base class tears the view down.
        hideKeyboard(etCode)
        super.onDestroyView()
    }

    override fun showCodeError() {
        tilCode.error = getString(R.string.code_error)
    }

    override fun showConfirmProgress(show: Boolean) {
        // Code input is locked while confirmation runs. INVISIBLE keeps the button's space, so the
        // layout does not shift when the spinner appears.
        etCode.isEnabled = !show

        if (show) {
            btnConfirm.visibility = View.INVISIBLE
            pbProgress.visibility = View.VISIBLE
        } else {
            btnConfirm.visibility = View.VISIBLE
            pbProgress.visibility = View.GONE
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showResendButton() {
        tvCodeResendDelay.text = getString(R.string.login_resend_code)
        tvCodeResendDelay.setOnClickListener { presenter.onResendClicked() }
    }

    override fun showResendDelay(delay: String) {
        tvCodeResendDelay.text = getString(R.string.login_code_resend_timer, delay)
        // Removing the listener stops the countdown text from acting as a button until
        // showResendButton sets a listener again.
        tvCodeResendDelay.setOnClickListener(null)
    }

    override fun showResendProgress(show: Boolean) {
        tvCodeResendDelay.isEnabled = !show
    }

    override fun onBackPressed(): Boolean {
        // Returns true to mark the back press as consumed after leaving through the presenter's
        // router.
        presenter.router.exit()
        return true
    }

    private fun onConfirmClick(view: View) {
        // The code is passed exactly as typed, without trimming or checks here.
        val text = etCode.text.toString()
        presenter.onConfirmClicked(text)
    }
}
