/*
 * Extension properties that fetch this screen's list, toolbar, progress bar and ErrorComponent by
 * id. Each access calls findViewById again, and requireView throws IllegalStateException when the
 * fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_choose_relative

import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.widget.ErrorComponent
import com.airbnb.epoxy.EpoxyRecyclerView

val Fragment.rvRelativeAccounts: EpoxyRecyclerView get() = requireView().findViewById(R.id.rvRelativeAccounts)
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.pbProgress: ProgressBar get() = requireView().findViewById(R.id.pbProgress)
val Fragment.componentErrorChooseRelative: ErrorComponent get() = requireView().findViewById(R.id.componentErrorChooseRelative)
