package co.jalrovex.profiklinik.presentation.relatives.adapter

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.presentation.models.RelativeModel

import com.airbnb.epoxy.EpoxyModel

/**
 * Binds one relative's name and age into a card and reports taps on the whole card.
 */
abstract class RelativesEpoxyModel : EpoxyModel<Any>() {

    /**
     * Both lateinit fields must be set before bind runs, and the controller sets them in
     * buildModels.
     */
    lateinit var callback: RelativesController.RelativesListCallback

    lateinit var relative: RelativeModel

    override fun bind(view: Any) {
        (view as ConstraintLayout).apply {

            // The listener reads the field when tapped, so it reports whichever relative this
            // model holds.
            setOnClickListener {
                callback.onRelativeClick(relative)
            }

            val tvName = findViewById<TextView>(R.id.tvNameRelative)
            tvName.text = relative.fullName

            val tvAge = findViewById<TextView>(R.id.tvAgeRelative)
            tvAge.text = relative.age
        }
    }
}
