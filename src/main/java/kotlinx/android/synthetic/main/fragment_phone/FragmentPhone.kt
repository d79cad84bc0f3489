/*
 * Typed lookups of the phone entry screen's views, resolved again on every read from the
 * Fragment's current view. Other layout packages also declare pbProgress, so a fragment imports
 * only its own screen's package.
 */
package kotlinx.android.synthetic.main.fragment_phone

import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import br.com.sapereaude.maskedEditText.MaskedEditText
import co.jalrovex.profiklinik.R
import com.google.android.material.textfield.TextInputLayout

val Fragment.etPhone: MaskedEditText get() = requireView().findViewById(R.id.etPhone)
val Fragment.tilPhone: TextInputLayout get() = requireView().findViewById(R.id.tilPhone)
val Fragment.btnSendCode: Button get() = requireView().findViewById(R.id.btnSendCode)
val Fragment.pbProgress: ProgressBar get() = requireView().findViewById(R.id.pbProgress)
