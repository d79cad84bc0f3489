/*
 * Gives a Fragment typed access to one screen layout's views by id. Each property calls
 * requireView().findViewById on every read and keeps nothing, so it throws IllegalStateException
 * when the fragment has no view, before onCreateView or after onDestroyView.
 */
package kotlinx.android.synthetic.main.fragment_laboratory

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import co.jalrovex.profiklinik.R

val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.btnPhone: Button get() = requireView().findViewById(R.id.btnPhone)
val Fragment.svContent: NestedScrollView get() = requireView().findViewById(R.id.svContent)
/**
 * Typed only as View, so callers get View methods such as click listeners and visibility.
 */
val Fragment.btnReloadErrorComponent: View get() = requireView().findViewById(R.id.btnReloadErrorComponent)
val Fragment.layoutError: View get() = requireView().findViewById(R.id.layoutError)
val Fragment.progressBar: View get() = requireView().findViewById(R.id.progressBar)
val Fragment.tvErrorComponent: TextView get() = requireView().findViewById(R.id.tvErrorComponent)
val Fragment.tvText1: TextView get() = requireView().findViewById(R.id.tvText1)
