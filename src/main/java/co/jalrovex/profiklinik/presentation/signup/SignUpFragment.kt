/*
 * Sign-up confirmation dialog. onViewCreated fills the header from arguments and wires two clicks:
 * the patient row asks the presenter to choose a patient, and the sign-up button hands the typed
 * comment to the parent fragment. The presenter drives the patient row through showLoader,
 * showContent and updateAccountInSignUpDialog.
 */
package co.jalrovex.profiklinik.presentation.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import co.jalrovex.core.moxy.MvpAppCompatBottomDialogFragment
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.entities.SignUpPatient

import com.arellomobile.mvp.presenter.InjectPresenter

open class SignUpFragment : MvpAppCompatBottomDialogFragment(), SignUpView {

    @InjectPresenter
    lateinit var presenter: SignUpPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_sign_up, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvSignUpTitle).text = arguments?.getString("date")
        // Missing arguments are skipped, so a clinic without a specialty gives one line instead of
        // a blank first line.
        view.findViewById<TextView>(R.id.tvSignUpCaption).text =
            listOfNotNull(arguments?.getString("specialty"), arguments?.getString("clinic")).joinToString("\n")
        view.findViewById<View>(R.id.llPatient).setOnClickListener { presenter.onChoosePatientClicked() }
        // Only a parent that implements SignUpListener gets the comment. The dialog is dismissed
        // either way, so with any other parent the comment is dropped.
        view.findViewById<View>(R.id.btnSignUp).setOnClickListener {
            (parentFragment as? SignUpListener)?.onSignUpClicked(view.findViewById<EditText>(R.id.etComment).text.toString())
            dismiss()
        }
    }

    override fun showContent(isRelativeUsersExist: Boolean) {
        requireView().findViewById<View>(R.id.pbPatient).visibility = View.GONE
        // The progress bar always goes away, and the patient row stays hidden when
        // isRelativeUsersExist is false.
        requireView().findViewById<View>(R.id.llPatient).visibility = if (isRelativeUsersExist) View.VISIBLE else View.GONE
    }

    override fun showLoader() {
        requireView().findViewById<View>(R.id.pbPatient).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.llPatient).visibility = View.GONE
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun updateAccountInSignUpDialog(signUpPatient: SignUpPatient) {
        // The when has no else, so it compiles only while Relative and Me are the only
        // SignUpPatient cases; a new case must be handled here.
        requireView().findViewById<TextView>(R.id.tvPatient).text = when (signUpPatient) {
            is SignUpPatient.Relative -> signUpPatient.account.fullName
            SignUpPatient.Me -> getString(R.string.label_sign_up_me)
        }
    }

    interface SignUpListener {
        fun onSignUpClicked(comment: String)
    }
}
