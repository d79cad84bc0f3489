/*
 * Renders one city as a TextView row in an Epoxy list, showing its name and passing that city to
 * clickListener on tap.
 */
package co.jalrovex.login.presentation.city_selection.adapter

import android.widget.TextView
import co.jalrovex.core.domain.CityEntity
import co.jalrovex.profiklinik.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class CityEpoxyModel : EpoxyModel<TextView>() {
    @EpoxyAttribute
    lateinit var city: CityEntity

    @EpoxyAttribute
    lateinit var clickListener: (CityEntity) -> Unit

    /**
     * Both attributes are lateinit, so each must be set before bind runs or reading it throws.
     */
    override fun bind(view: TextView) {
        view.text = city.name
        view.setOnClickListener { clickListener.invoke(city) }
    }

    override fun getDefaultLayout(): Int = R.layout.list_item_city
}
