/*
 * Screen for entering a four-digit confirmation code. The code goes to CodePresenter automatically
 * once four characters are typed, or when the confirm button is pressed. The presenter then calls
 * back to show progress, errors and resend state. While confirming, input is disabled and a
 * spinner replaces the button. The resend label switches between an inert countdown and a tappable
 * resend link. Back navigation goes to the phone screen through the presenter's router.
 */
package co.jalrovex.login.presentation.code

import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.Toast
import co.jalrovex.core.extensions.addAfterTextChangedAction
import co.jalrovex.core.extensions.hideKeyboard
import co.jalrovex.core.extensions.showKeyboard
import co.jalrovex.core.presentation.BackPressListener
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.login.presentation.navigation.LoginScreens
import co.jalrovex.profiklinik.R
import com.arellomobile.mvp.presenter.InjectPresenter
import kotlinx.android.synthetic.main.fragment_code.*

class CodeFragment : BaseFragment(), CodeView, BackPressListener {

    override val layoutRes: Int = R.layout.fragment_code

    @InjectPresenter
    lateinit var presenter: CodePresenter

    override val softInputMode: Int = SOFT_INPUT_ADJUST_RESIZE

    private var toast: Toast? = null

    override fun initViews() {
        etCode.requestFocus()
        // confirm automatically once all 4 digits are entered
        etCode.addAfterTextChangedAction {
            // Runs on every edit but confirms only when the length is exactly 4, for example right
            // after the fourth digit; shorter input does nothing.
            if (etCode.rawText.length == 4) {
                etCode.hideKeyboard()
                tilCode.error = null
                presenter.confirmCode(etCode.rawText)
            }
        }
        btnConfirm.setOnClickListener {
            presenter.confirmCode(etCode.rawText)
        }
    }

    override fun showConfirmProgress(visible: Boolean) {
        if (visible) {
            etCode.isEnabled = false
            btnConfirm.visibility = View.INVISIBLE
            pbProgress.visibility = View.VISIBLE
        } else {
            etCode.isEnabled = true
            btnConfirm.visibility = View.VISIBLE
            pbProgress.visibility = View.INVISIBLE
        }
    }

    override fun onBackPressed(): Boolean {
        // Jumps back to the phone screen instead of doing plain back navigation, and returns true
        // to mark the press as handled.
        presenter.router.backTo(LoginScreens.LoginPhoneScreen())
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        etCode.hideKeyboard()
    }

    override fun showCodeError() {
        tilCode.error = getString(R.string.code_error)
        etCode.showKeyboard()
    }

    override fun showErrorMessage(message: String) {
        // Cancels any toast still showing, so a new error replaces the old one instead of queueing
        // behind it.
        toast?.cancel()
        toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
        toast?.show()
    }

    override fun showResendDelay(delay: String) {
        tvCodeResendDelay.text = getString(R.string.login_code_resend_timer, delay)
        // Removing the listener keeps the countdown text inert until showResendButton attaches one
        // again.
        tvCodeResendDelay.setOnClickListener(null)
    }

    override fun showResendButton() {
        tvCodeResendDelay.text = getString(R.string.login_resend_code)
        tvCodeResendDelay.setOnClickListener {
            presenter.resendCode()
        }
    }

    override fun showResendProgress(visible: Boolean) {
        if (visible) {
            tvCodeResendDelay.isEnabled = false
        } else {
            tvCodeResendDelay.isEnabled = true
        }
    }
}
