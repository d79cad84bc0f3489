/*
 * Small helpers for parsing a string as legacy-mode HTML, forwarding EditText clicks, and price
 * text. Prices use Russian-locale symbols, at most two decimals and a ₽ suffix, so 1234.5 gives "1
 * 234,5 ₽" with the locale's group separator.
 */
package co.jalrovex.profiklinik.presentation.global

import android.widget.EditText

import androidx.core.text.HtmlCompat

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun String.toHtml(): CharSequence = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun Double.toPrice(): String =
    DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale("ru", "RU"))).format(this) + " ₽"

fun EditText.initClickListener(action: () -> Unit) = setOnClickListener { action() }
