/*
 * Binds one diagnostic to a product-card layout for the Epoxy list: it shows the name, clips the
 * photo to its outline and reports taps by id to the controller's callbacks.
 */
package co.jalrovex.profiklinik.presentation.diagnostics.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.Diagnostic
import co.jalrovex.profiklinik.presentation.diagnostics.adapter.DiagnosticsListController.DiagnosticsListControllerCallbacks

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass(layout = R.layout.view_product_card)
abstract class DiagnosticEpoxyModel : EpoxyModel<ConstraintLayout>() {
    /**
     * Excluded from the model hash, so a new callback instance alone does not make Epoxy treat the
     * row as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var callback: DiagnosticsListControllerCallbacks
    @EpoxyAttribute lateinit var diagnostic: Diagnostic
    @EpoxyAttribute @JvmField var position: Int = 0

    override fun bind(view: ConstraintLayout) {
        view.findViewById<ImageView>(R.id.ivPhoto).clipToOutline = true
        view.setOnClickListener { callback.onDiagnosticClick(diagnostic.id) }
        view.findViewById<TextView>(R.id.tvName).text = diagnostic.name
    }
}
