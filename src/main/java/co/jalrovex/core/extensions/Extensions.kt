/*
 * Small Kotlin extensions over Android views. They cover a callback after text changes, showing
 * and hiding the soft keyboard, a ten-digit phone check and inflating a layout into a parent.
 */
package co.jalrovex.core.extensions

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.LayoutRes

/**
 * Only afterTextChanged runs the action, so it fires once per edit after the text has changed. The
 * listener is never removed.
 */
fun TextView.addAfterTextChangedAction(action: () -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = action()
    })
}

/**
 * Focus is requested first so that this view is the one the keyboard types into.
 */
fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Uses the view's window token, so any view in the same window can close the keyboard, not only
 * the focused one.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The raw digits of the phone mask: ten digits after the country code.
 */
fun String?.isValidPhone(): Boolean = this != null && length == 10 && all { it.isDigit() }

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
