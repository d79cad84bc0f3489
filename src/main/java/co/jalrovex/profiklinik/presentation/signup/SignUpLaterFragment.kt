/*
 * Shows a "sign up later" dialog with a Done button that closes it. An optional "phones" argument
 * replaces the description text with one phone number per line.
 */
package co.jalrovex.profiklinik.presentation.signup

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import co.jalrovex.profiklinik.R

class SignUpLaterFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_sign_up_later, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        requireView().findViewById<Button>(R.id.btnDone)
            .setOnClickListener {
                dismiss()
            }

        // If "phones" is absent, the layout's own description stays. An empty list sets the text
        // to an empty string.
        val phones = arguments?.getStringArrayList("phones")
        if (phones != null) {
            // For example, ["111", "222"] becomes "111\n222".
            requireView().findViewById<TextView>(R.id.tvSignUpLaterDescription).text = phones.joinToString("\n")
        }

        // This is set whether or not the phones replaced the text, so link spans in either text
        // respond to taps.
        requireView().findViewById<TextView>(R.id.tvSignUpLaterDescription).movementMethod =
            LinkMovementMethod.getInstance()
    }

    override fun getTheme(): Int = R.style.DialogFragment

}
