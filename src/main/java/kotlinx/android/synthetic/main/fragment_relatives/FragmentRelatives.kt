/*
 * Typed lookups of the relatives list screen, resolved again on every read through requireView():
 * an Epoxy list, an add button, an error component and a progress bar. Two containers are typed
 * only as View, one for the list content and one for when there is no relative.
 */
package kotlinx.android.synthetic.main.fragment_relatives

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.widget.ErrorComponent
import com.airbnb.epoxy.EpoxyRecyclerView

val Fragment.btnAddRelative: Button get() = requireView().findViewById(R.id.btnAddRelative)
val Fragment.rvRelatives: EpoxyRecyclerView get() = requireView().findViewById(R.id.rvRelatives)
val Fragment.componentErrorRelatives: ErrorComponent get() = requireView().findViewById(R.id.componentErrorRelatives)
val Fragment.pbProgress: ProgressBar get() = requireView().findViewById(R.id.pbProgress)
val Fragment.containerRelativesContent: View get() = requireView().findViewById(R.id.containerRelativesContent)
val Fragment.containerNoRelative: View get() = requireView().findViewById(R.id.containerNoRelative)
