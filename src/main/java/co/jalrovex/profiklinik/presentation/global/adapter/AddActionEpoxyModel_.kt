/*
 * Subclass of AddActionEpoxyModel that fills in the Epoxy GeneratedModel contract: identity,
 * equality, hashing and bind-time checks. addTo registers the model and then runs debug
 * validation, and the pre- and post-bind hooks check that the model was not changed after being
 * added or while binding.
 */
package co.jalrovex.profiklinik.presentation.global.adapter

import android.widget.FrameLayout

import co.jalrovex.profiklinik.R

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

open class AddActionEpoxyModel_() : AddActionEpoxyModel(), GeneratedModel<FrameLayout> {

    /**
     * Returns the subclass type so calls can be chained.
     */
    override fun id(id: Long): AddActionEpoxyModel_ {
        super.id(id)
        return this
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun getDefaultLayout(): Int = R.layout.list_item_add

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddActionEpoxyModel_) return false
        if (!super.equals(other)) return false

        // Only whether a listener is set is compared, not which lambda, so two models with
        // different lambdas compare equal.
        if ((clickListener == null) != (other.clickListener == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // four empty slots keep the generated hash layout
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result
        // Matches equals: a set listener adds 1 to the final step, and the lambda itself never
        // enters the hash.
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AddActionEpoxyModel_{" +
                "}" + super.toString()
    }

    override fun handlePostBind(view: FrameLayout, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: FrameLayout, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

}
