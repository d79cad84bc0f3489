/*
 * Re-exports three helpers from co.jalrovex.core.extensions in this package, reaching them through
 * import aliases.
 */
package co.jalrovex.core.presentation.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import co.jalrovex.core.extensions.addAfterTextChangedAction as addAction
import co.jalrovex.core.extensions.hideKeyboard as hide
import co.jalrovex.core.extensions.inflate as inflateLayout

fun TextView.addAfterTextChangedAction(action: () -> Unit) = addAction(action)

/**
 * Takes the view as a parameter rather than as a receiver.
 */
fun hideKeyboard(view: View) = view.hide()

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View = inflateLayout(layoutRes, attachToRoot)
