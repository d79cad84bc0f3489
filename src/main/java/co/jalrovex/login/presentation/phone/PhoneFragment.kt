/*
 * Phone-entry screen that sends the raw number to PhonePresenter.requestCode when the button is
 * tapped. The presenter reports back through showPhoneError, showCodeSendProgress and
 * showErrorMessage. A text watcher hides the keyboard once ten raw characters are typed and clears
 * the field error as soon as the number passes isValidPhone. Back always ends with the presenter's
 * router exiting.
 */
package co.jalrovex.login.presentation.phone

import android.view.View
import android.view.WindowManager
import android.widget.Toast
import co.jalrovex.core.extensions.addAfterTextChangedAction
import co.jalrovex.core.extensions.hideKeyboard
import co.jalrovex.core.extensions.isValidPhone
import co.jalrovex.core.extensions.showKeyboard
import co.jalrovex.core.presentation.BackPressListener
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.profiklinik.R
import kotlinx.android.synthetic.main.fragment_phone.*

class PhoneFragment : BaseFragment(), PhoneView, BackPressListener {

    // Set by PhoneFragment$$PresentersBinder.bind rather than by injection, and reading it before
    // binding throws.
    lateinit var phonePresenter : PhonePresenter
    override val layoutRes = R.layout.fragment_phone
    override val softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    override fun isTranslucent() = false

    override fun initViews() {
        btnSendCode.setOnClickListener {
            phonePresenter.requestCode(etPhone.rawText)
        }
        etPhone.showKeyboard()
        etPhone.addAfterTextChangedAction {
            // Reaching ten characters only hides the keyboard; the error is cleared separately and
            // only when the number is valid.
            if (etPhone.rawText.length == 10) etPhone.hideKeyboard()
            if (etPhone.rawText.isValidPhone()) {
                tilPhone.apply { error = null }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        etPhone.hideKeyboard()
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showPhoneError() {
        tilPhone.apply { error = getString(R.string.phone_error) }
        etPhone.showKeyboard()
    }

    override fun showCodeSendProgress(show: Boolean) {
        // Input is locked while a request runs, and INVISIBLE rather than GONE keeps the button's
        // space, so the layout does not shift.
        etPhone.isEnabled = !show
        if (show) {
            btnSendCode.visibility = View.INVISIBLE
            pbProgress.visibility = View.VISIBLE
        } else {
            btnSendCode.visibility = View.VISIBLE
            pbProgress.visibility = View.INVISIBLE
        }
    }

    override fun onBackPressed() : Boolean {
        phonePresenter.router.exit()
        // Always reports the press as consumed, so LoginFragment.onBackPressed returns true
        // whenever this screen is shown.
        return true
    }
}
