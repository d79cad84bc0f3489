/*
 * Typed lookups of the code confirmation screen's views, resolved again on every read through
 * requireView(). They work only while the fragment's view exists. The same names, such as toolbar
 * and pbProgress, exist in other layout packages, so importing two of those packages together
 * makes the names clash.
 */
package kotlinx.android.synthetic.main.fragment_phone_update_code

import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import co.jalrovex.profiklinik.R
import com.google.android.material.textfield.TextInputLayout

val Fragment.btnConfirm: Button get() = requireView().findViewById(R.id.btnConfirm)
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.etCode: AppCompatEditText get() = requireView().findViewById(R.id.etCode)
val Fragment.tilCode: TextInputLayout get() = requireView().findViewById(R.id.tilCode)
val Fragment.pbProgress: ProgressBar get() = requireView().findViewById(R.id.pbProgress)
val Fragment.tvCodeResendDelay: TextView get() = requireView().findViewById(R.id.tvCodeResendDelay)
