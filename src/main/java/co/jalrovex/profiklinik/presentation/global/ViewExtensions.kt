/*
 * Helpers that convert dp to pixels and style substrings of a TextView's current text, which is
 * rebuilt as a SpannableString and set back.
 */
package co.jalrovex.profiklinik.presentation.global

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView

/**
 * Scales by display density, so 8dp at density 2.0 gives 16px, returned as an unrounded Float.
 */
fun dpToPx(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

/**
 * Only the first occurrence of each link text gets a span, and texts not found are skipped;
 * setting LinkMovementMethod is what lets the spans receive taps.
 */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannable = SpannableString(text)
    links.forEach { (link, listener) ->
        val start = text.indexOf(link)
        if (start >= 0) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = listener.onClick(widget)
            }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannable, TextView.BufferType.SPANNABLE)
}

/**
 * Same first-match rule as makeLinks; color is a color int for ForegroundColorSpan.
 */
fun TextView.paintText(vararg parts: Pair<String, Int>) {
    val spannable = SpannableString(text)
    parts.forEach { (part, color) ->
        val start = text.indexOf(part)
        if (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    setText(spannable, TextView.BufferType.SPANNABLE)
}
