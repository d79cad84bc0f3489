/*
 * Epoxy row with an add button that calls a caller-supplied lambda; bind attaches the listener and
 * unbind clears it, so a recycled view keeps no old model's lambda.
 */
package co.jalrovex.profiklinik.presentation.global.adapter

import android.widget.FrameLayout

import co.jalrovex.profiklinik.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

import kotlinx.android.synthetic.main.list_item_add.view.*

@EpoxyModelClass(layout = R.layout.list_item_add)
abstract class AddActionEpoxyModel : EpoxyModel<FrameLayout>() {
    // Must be assigned before the button is clicked, since reading an unset lateinit throws.
    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun bind(view: FrameLayout) {
        view.btnAdd.setOnClickListener {
            clickListener()
        }
    }

    override fun unbind(view: FrameLayout) {
        view.btnAdd.setOnClickListener(null)
    }
}
