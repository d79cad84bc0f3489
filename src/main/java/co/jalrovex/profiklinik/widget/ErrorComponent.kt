/*
 * A centered vertical panel that shows an error message with a retry button. Callers show it with
 * visible, passing the text and the retry action, and hide it with gone.
 */
package co.jalrovex.profiklinik.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import co.jalrovex.profiklinik.R

class ErrorComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val tvMessage: TextView
    private val btnRetry: Button

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // The layout must be inflated into this panel before the findViewById calls, because both
        // views exist only once it is attached.
        inflate(context, R.layout.component_error, this)
        tvMessage = findViewById(R.id.tvErrorMessage)
        btnRetry = findViewById(R.id.btnRetry)
    }

    fun visible(message: String, retry: () -> Unit) {
        tvMessage.text = message
        // Each call replaces the previous listener, so only the latest retry action runs.
        btnRetry.setOnClickListener { retry() }
        visibility = View.VISIBLE
    }

    fun gone() {
        visibility = View.GONE
    }
}
