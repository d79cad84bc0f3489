/*
 * Concrete Epoxy row model for a relative card. It supplies the layout, the checks that the model
 * is not changed after it is added, and equality and hashing for diffing. equals and hashCode
 * compare the relative and only whether a callback is set. So a new callback instance alone does
 * not make Epoxy rebind a row.
 */
package co.jalrovex.profiklinik.presentation.relatives.adapter

import androidx.constraintlayout.widget.ConstraintLayout

import co.jalrovex.profiklinik.R

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/**
 * @see RelativesEpoxyModel
 */
class RelativesEpoxyModel_ : RelativesEpoxyModel(), GeneratedModel<Any> {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Runs after super.addTo so that Epoxy's debug checks can later detect changes to this
        // model.
        addWithDebugValidation(controller)
    }

    override fun handlePostBind(
        view: Any,
        position: Int
    ) {
        val holder = view as ConstraintLayout
        // Checks after bind that binding itself did not change the model.
        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.", position)
    }

    override fun handlePreBind(
        viewHolder: EpoxyViewHolder,
        view: Any,
        position: Int
    ) {
        val holder = view as ConstraintLayout
        // Checks before bind that no field changed after the model was added to the controller.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position)
    }

    override fun getDefaultLayout(): Int {
        // This card layout is inflated for each row, and its root must match the cast in bind.
        return R.layout.list_item_relatives_card
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is RelativesEpoxyModel_) {
            return false
        }

        // super.equals covers the base EpoxyModel state, such as the id and layout.
        if (!super.equals(other)) {
            return false
        }

        // Relatives are compared with their own equals, so an equal relative with a new instance
        // keeps the row unchanged.
        if (relative != other.relative) {
            return false
        }

        // the callback only takes part by whether it is set
        return (callback == null) == (other.callback == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // bound, unbound and visibility listener slots, never set
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        // The relative and callback terms mirror equals, so equal models get equal hashes.
        result = 31 * result + (relative?.hashCode() ?: 0)
        result = 31 * result + (if (callback != null) 1 else 0)
        return result
    }

    override fun toString(): String {
        return ("RelativesEpoxyModel_{"
                + "relative=" + relative
                + ", callback=" + callback
                + "}"
                + super.toString())
    }

    override fun unbind(view: Any) {
        val holder = view as ConstraintLayout
        // Clearing the listener stops a recycled card from reporting the relative it showed
        // before.
        holder.setOnClickListener(null)
    }

    override fun id(id: Long): EpoxyModel<Any> {
        // The base class stores the id, and returning this lets calls to id be chained on this
        // model.
        super.id(id)
        return this
    }
}
