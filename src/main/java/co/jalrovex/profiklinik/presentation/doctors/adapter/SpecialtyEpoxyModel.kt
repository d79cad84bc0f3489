/*
 * Binds one specialty row by putting the category name into the tvName text view and reporting
 * taps on the row, as the category id, to the controller's callbacks.
 */
package co.jalrovex.profiklinik.presentation.doctors.adapter

import android.widget.LinearLayout
import android.widget.TextView

import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.Category
import co.jalrovex.profiklinik.presentation.doctors.adapter.SpecialtiesListController.SpecialtiesListControllerCallbacks

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class SpecialtyEpoxyModel : EpoxyModel<Any>() {

    @EpoxyAttribute
    lateinit var category: Category

    @EpoxyAttribute
    lateinit var callback: SpecialtiesListControllerCallbacks

    override fun bind(view: Any) {
        // Throws ClassCastException if the layout root is not a LinearLayout.
        view as LinearLayout
        // The listener is set again on each bind, so a reused view reports the category it is
        // currently bound to.
        view.setOnClickListener {
            callback.onSpecialtyClick(category.id)
        }

        val tvName = view.findViewById<TextView>(R.id.tvName)
        tvName.text = category.name
    }
}
