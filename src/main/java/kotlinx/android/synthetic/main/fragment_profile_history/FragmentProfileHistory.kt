/*
 * Typed lookups of the appointment history screen, resolved again on every read through
 * requireView(): an Epoxy list inside a swipe-to-refresh layout, two reload buttons, a progress
 * bar and an error group.
 */
package kotlinx.android.synthetic.main.fragment_profile_history

import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.jalrovex.profiklinik.R
import com.airbnb.epoxy.EpoxyRecyclerView

val Fragment.rvHistory: EpoxyRecyclerView get() = requireView().findViewById(R.id.rvHistory)
val Fragment.srlRefresh: SwipeRefreshLayout get() = requireView().findViewById(R.id.srlRefresh)
val Fragment.btnReload: Button get() = requireView().findViewById(R.id.btnReload)
val Fragment.btnReloadEmpty: Button get() = requireView().findViewById(R.id.btnReloadEmpty)
val Fragment.pbProgress: ProgressBar get() = requireView().findViewById(R.id.pbProgress)
/**
 * A ConstraintLayout Group: setting its visibility shows or hides every view it references at
 * once.
 */
val Fragment.groupError: Group get() = requireView().findViewById(R.id.groupError)
