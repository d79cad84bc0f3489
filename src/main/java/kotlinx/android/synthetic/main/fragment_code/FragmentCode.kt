/*
 * Extension properties that fetch the masked code field, its input layout, the confirm button, a
 * progress bar and a resend-delay label by id. They work only while the fragment has a view,
 * because requireView throws otherwise.
 */
package kotlinx.android.synthetic.main.fragment_code

import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import br.com.sapereaude.maskedEditText.MaskedEditText
import co.jalrovex.profiklinik.R
import com.google.android.material.textfield.TextInputLayout

val Fragment.etCode: MaskedEditText get() = requireView().findViewById(R.id.etCode)
val Fragment.tilCode: TextInputLayout get() = requireView().findViewById(R.id.tilCode)
val Fragment.btnConfirm: Button get() = requireView().findViewById(R.id.btnConfirm)
/**
 * Other packages declare pbProgress under the same name, so a file that imports two of them must
 * rename one with import-as.
 */
val Fragment.pbProgress: ProgressBar get() = requireView().findViewById(R.id.pbProgress)
val Fragment.tvCodeResendDelay: TextView get() = requireView().findViewById(R.id.tvCodeResendDelay)
