/*
 * Binds one price row: the name is rendered through toHtml, the price is formatted through
 * toPrice, and an optional category label is shown above them.
 */
package co.jalrovex.profiklinik.presentation.pricelist.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.presentation.global.toHtml
import co.jalrovex.profiklinik.presentation.global.toPrice

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class PriceEpoxyModel : EpoxyModel<ConstraintLayout>() {
    @EpoxyAttribute
    lateinit var name: String

    @EpoxyAttribute
    var price: Double = 0.0

    @EpoxyAttribute
    var category: String? = null

    override fun bind(view: ConstraintLayout) {
        val tvCategory = view.findViewById<TextView>(R.id.tvCategory)
        val tvName = view.findViewById<TextView>(R.id.tvName)
        val tvPrice = view.findViewById<TextView>(R.id.tvPrice)

        tvCategory.text = category

        val hideCategory = category == null

        // Visibility is set in both branches because row views are reused, so a row that hid a
        // null category must show the label again; GONE also removes the label's space.
        when (hideCategory) {
            true -> tvCategory.visibility = View.GONE
            false -> tvCategory.visibility = View.VISIBLE
        }

        tvName.text = name.toHtml()
        tvPrice.text = price.toPrice()
    }
}
