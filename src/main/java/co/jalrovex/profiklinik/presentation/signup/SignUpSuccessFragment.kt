/*
 * Shows a dialog that reports a successful sign-up. It shows the title, position, name and date
 * from its arguments, with an image chosen by "is_doctor". A parent fragment that implements
 * SignUpSuccessCallback is told about taps on the calendar button and about each dismissal. Any
 * other parent is skipped by the safe cast.
 */
package co.jalrovex.profiklinik.presentation.signup

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import co.jalrovex.profiklinik.R

import com.google.android.material.button.MaterialButton

class SignUpSuccessFragment : DialogFragment() {

    /**
     * A cancelled dialog is also dismissed, so onDismiss alone tells the parent, once.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_sign_up_success, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The parent is notified before super runs. Both buttons close the dialog through dismiss, so
     * this callback fires after either one.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (parentFragment as? SignUpSuccessCallback)?.onSuccessDialogDismiss()

        super.onDismiss(dialog)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Kotlin string templates render a missing key as "null". For example, position "A", name
        // "B" and date "C" produce "A B\nC".
        requireView().findViewById<TextView>(R.id.tvSignUpSuccessDescription).text =
            "${arguments?.getString("position")} ${arguments?.getString("name")}\n${arguments?.getString("date")}"
        // requireArguments throws when no arguments were set, unlike the nullable reads above. A
        // missing "title" key sets null text.
        requireView().findViewById<TextView>(R.id.tvSignUpSuccessTitle).text =
            requireArguments().getString("title")

        // If there are no arguments or no "is_doctor" key, this test is false, so the diagnostic
        // image is used.
        if (arguments?.getBoolean("is_doctor") == true) {
            requireView().findViewById<ImageView>(R.id.ivImage)
                .setImageResource(R.drawable.ic_sign_up_doctor)
        } else {
            requireView().findViewById<ImageView>(R.id.ivImage)
                .setImageResource(R.drawable.ic_sign_up_diagnostic)
        }

        requireView().findViewById<Button>(R.id.btnDone)
            .setOnClickListener {
                dismiss()
            }

        requireView().findViewById<MaterialButton>(R.id.btnAddToCalendar)
            .setOnClickListener {
                (parentFragment as? SignUpSuccessCallback)?.onAddToCalendarClicked()

                // The calendar callback runs first. dismiss then closes the dialog, which leads to
                // onDismiss and the dismissal callback.
                dismiss()
            }
    }

    override fun getTheme(): Int = R.style.DialogFragment

    /**
     * The parent fragment implements this to receive the calendar request and the dismissal
     * notice.
     */
    interface SignUpSuccessCallback {
        fun onAddToCalendarClicked()
        fun onSuccessDialogDismiss()
    }
}
