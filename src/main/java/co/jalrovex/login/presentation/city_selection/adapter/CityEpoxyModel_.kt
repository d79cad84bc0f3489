/*
 * Adds builder and validation behaviour to the city row model. Chained setters store the city and
 * click listener, and each calls onMutation first. The pre-bind and post-bind hooks check that the
 * model's state has not changed since it was added to a controller. Equality and hashing use the
 * city but only whether a listener is present, so replacing one listener with another does not
 * count as a change.
 */
package co.jalrovex.login.presentation.city_selection.adapter

import android.widget.TextView
import co.jalrovex.core.domain.CityEntity
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

open class CityEpoxyModel_ : CityEpoxyModel(), GeneratedModel<TextView> {

    override fun handlePreBind(
            holder: EpoxyViewHolder,
            view: TextView,
            position: Int
    ) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position
        )
    }

    override fun handlePostBind(view: TextView, position: Int) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.",
                position
        )
    }

    override fun unbind(view: TextView) {
        // Clears the click listener set in bind so a recycled view stops reporting the old city.
        view.setOnClickListener(null)
    }

    override fun toString(): String =
            "CityEpoxyModel_{city=$city}" +
                    super.toString()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other is CityEpoxyModel_) {
            if (!super.equals(other)) return false
            if (city != other.city) return false
            // Only presence is compared, matching the 1 or 0 that hashCode adds, so equal models
            // always hash alike.
            if ((clickListener == null) != (other.clickListener == null)) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // the four unset model listeners each contribute 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + city.hashCode()
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    override fun addTo(epoxyController: EpoxyController) {
        super.addTo(epoxyController)
        addWithDebugValidation(epoxyController)
    }

    override fun id(id: Long): CityEpoxyModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): CityEpoxyModel_ {
        super.id(key)
        return this
    }

    fun city(city: CityEntity): CityEpoxyModel_ {
        // onMutation runs before the field changes so Epoxy can reject edits to a model that is
        // already added to a controller.
        onMutation()
        this.city = city
        return this
    }

    fun clickListener(clickListener: (CityEntity) -> Unit): CityEpoxyModel_ {
        onMutation()
        this.clickListener = clickListener
        return this
    }
}
