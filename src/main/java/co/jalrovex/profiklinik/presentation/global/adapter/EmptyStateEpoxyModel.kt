/*
 * Epoxy row for an empty state, binding a text and a drawable resource into the list_item_empty
 * layout.
 */
package co.jalrovex.profiklinik.presentation.global.adapter

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import co.jalrovex.profiklinik.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

import kotlinx.android.synthetic.main.list_item_empty.view.*

@EpoxyModelClass(layout = R.layout.list_item_empty)
abstract class EmptyStateEpoxyModel : EpoxyModel<ConstraintLayout>() {
    // Must be set before bind, since reading an unset lateinit throws.
    @EpoxyAttribute
    lateinit var emptyText: String

    // Defaults to 0 and is passed unchanged to setImageResource in bind.
    @DrawableRes
    @EpoxyAttribute
    @JvmField
    var emptyImage: Int = 0

    override fun bind(view: ConstraintLayout) {
        view.tvText.text = emptyText
        view.ivIcon.setImageResource(emptyImage)
    }
}
