/*
 * Typed lookups of the specialties list screen, resolved again on every read through
 * requireView(): an Epoxy list under swipe-to-refresh, plus separate error and progress layouts.
 */
package kotlinx.android.synthetic.main.fragment_specialties_list

import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.jalrovex.profiklinik.R

import com.airbnb.epoxy.EpoxyRecyclerView

val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.rvSpecialties: EpoxyRecyclerView get() = requireView().findViewById(R.id.rvSpecialties)
val Fragment.srlRefresh: SwipeRefreshLayout get() = requireView().findViewById(R.id.srlRefresh)
/**
 * Typed only as View, so only View methods such as setOnClickListener and setVisibility are
 * reachable without a cast.
 */
val Fragment.btnReload: View get() = requireView().findViewById(R.id.btnReload)
val Fragment.layoutError: View get() = requireView().findViewById(R.id.layoutError)
val Fragment.layoutProgress: View get() = requireView().findViewById(R.id.layoutProgress)
