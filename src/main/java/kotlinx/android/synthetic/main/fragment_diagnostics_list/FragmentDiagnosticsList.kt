/*
 * Extension properties that look up the diagnostics toolbar, list, swipe-refresh layout and status
 * views by id on every access. They work only while the fragment has a view, because requireView
 * throws otherwise.
 */
package kotlinx.android.synthetic.main.fragment_diagnostics_list

import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.jalrovex.profiklinik.R

import com.airbnb.epoxy.EpoxyRecyclerView

val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.rvDiagnostics: EpoxyRecyclerView get() = requireView().findViewById(R.id.rvDiagnostics)
val Fragment.srlRefresh: SwipeRefreshLayout get() = requireView().findViewById(R.id.srlRefresh)
/**
 * The reload buttons, the texts and the progress bar are typed as plain View here, so without a
 * cast only View members such as visibility can be used.
 */
val Fragment.btnReload: View get() = requireView().findViewById(R.id.btnReload)
val Fragment.btnReloadEmpty: View get() = requireView().findViewById(R.id.btnReloadEmpty)
val Fragment.tvError: View get() = requireView().findViewById(R.id.tvError)
val Fragment.tvEmpty: View get() = requireView().findViewById(R.id.tvEmpty)
val Fragment.pbProgress: View get() = requireView().findViewById(R.id.pbProgress)
