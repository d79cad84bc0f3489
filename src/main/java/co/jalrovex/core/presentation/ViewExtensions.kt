/*
 * View helpers for visibility and for callbacks on scroll position.
 */
package co.jalrovex.core.presentation

import android.view.View

fun View.visible(visible: Boolean = true) {
    // Hiding uses GONE, so the view also gives up its space in the layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.gone() = visible(false)

/**
 * Tells the listener on every scroll whether the view can still scroll up, i.e. is scrolled away from its top.
 */
fun View.addCanVerticalScrollListener(listener: (Boolean) -> Unit) {
    viewTreeObserver.addOnScrollChangedListener { listener(canScrollVertically(-1)) }
}
