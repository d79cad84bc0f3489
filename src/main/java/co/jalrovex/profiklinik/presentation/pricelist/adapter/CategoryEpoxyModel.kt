/*
 * Binds one category row: shows the category name rendered through toHtml and passes this row's
 * category id to the click listener when the row is tapped. The name and listener are lateinit, so
 * both must be set before bind runs.
 */
package co.jalrovex.profiklinik.presentation.pricelist.adapter

import android.widget.LinearLayout
import android.widget.TextView

import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.presentation.global.toHtml

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class CategoryEpoxyModel : EpoxyModel<LinearLayout>() {
    @EpoxyAttribute
    lateinit var name: String

    @EpoxyAttribute
    var categoryId: Int = 0

    @EpoxyAttribute
    lateinit var clickListener: (Int) -> Unit

    override fun bind(view: LinearLayout) {
        val tvName = view.findViewById<TextView>(R.id.tvName)

        tvName.text = name.toHtml()

        view.setOnClickListener {
            clickListener.invoke(categoryId)
        }
    }
}
