/*
 * Shows a dialog that reports a failed sign-up. The "is_doctor" argument selects either the doctor
 * image and title or the diagnostic ones, and the Done button closes the dialog. onCreateView
 * inflates the layout, onViewCreated fills it in, and getTheme styles the dialog.
 */
package co.jalrovex.profiklinik.presentation.signup

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import co.jalrovex.profiklinik.R

class SignUpFailedFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_sign_up_failed, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A transparent window background hides the default dialog frame, so only the inflated
        // layout is visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // If there are no arguments or no "is_doctor" key, this test is false, so the diagnostic
        // image and title are used.
        if (arguments?.getBoolean("is_doctor") == true) {
            requireView().findViewById<ImageView>(R.id.ivImage)
                .setImageResource(R.drawable.ic_sign_up_doctor_failed)
            requireView().findViewById<TextView>(R.id.tvSignUpFailedTitle)
                .setText(R.string.doctor_sign_up_failed_title)
        } else {
            requireView().findViewById<ImageView>(R.id.ivImage)
                .setImageResource(R.drawable.ic_sign_up_diagnostic_failed)
            requireView().findViewById<TextView>(R.id.tvSignUpFailedTitle)
                .setText(R.string.diagnostic_sign_up_failed_title)
        }

        requireView().findViewById<Button>(R.id.btnDone)
            .setOnClickListener {
                dismiss()
            }
    }

    /**
     * DialogFragment applies this style when it builds its dialog.
     */
    override fun getTheme(): Int = R.style.DialogFragment

}
