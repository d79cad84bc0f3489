/*
 * Binds one patient row. It shows a selection stroke and a check-icon tint based on isSelected,
 * sets the displayed name and attaches the click handler to the row container. The controller sets
 * these attributes before each bind.
 */
package co.jalrovex.profiklinik.presentation.signup.relativeaccounts.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import co.jalrovex.profiklinik.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import kotlinx.android.synthetic.main.relative_account_item.view.*

@EpoxyModelClass(layout = R.layout.relative_account_item)
abstract class SignUpPatientEpoxyModel : EpoxyModel<ConstraintLayout>() {
    @EpoxyAttribute
    var isSelected: Boolean = false

    @EpoxyAttribute
    lateinit var userName: String

    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun bind(view: ConstraintLayout) {
        with(view.containerRelativeAccount) {
            // The this@ qualifier is needed because inside with() a bare isSelected would resolve
            // to the container View's own property.
            if (this@SignUpPatientEpoxyModel.isSelected) {
                viewSelectionStroke.visibility = View.VISIBLE
                ivCheckRelativeAccounts.setColorFilter(
                    ContextCompat.getColor(context, R.color.colorPrimaryGreen)
                )
            } else {
                // Both branches set the visibility and the tint, so a recycled view never keeps
                // the previous row's selected look.
                viewSelectionStroke.visibility = View.GONE
                ivCheckRelativeAccounts.setColorFilter(
                    ContextCompat.getColor(context, R.color.colorGrayMedium)
                )
            }

            setOnClickListener { clickListener() }

            tvRelativeAccount.text = userName
        }
    }
}
