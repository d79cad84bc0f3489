/*
 * Shows the cities in a RecyclerView through an Epoxy controller and sends taps and back presses
 * to the presenter. The binder assigns the presenter. The presenter then pushes showCities, which
 * rebuilds the row models, and each row's tap calls back into the presenter.
 */
package co.jalrovex.login.presentation.city_selection

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import co.jalrovex.core.domain.CityEntity
import co.jalrovex.core.presentation.BackPressListener
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.login.presentation.city_selection.adapter.CityEpoxyModel_
import co.jalrovex.profiklinik.R
import com.airbnb.epoxy.SimpleEpoxyController
import kotlinx.android.synthetic.main.fragment_city_selection.*

class CitySelectionFragment : BaseFragment(), CitySelectionView, BackPressListener {

    // The presenter binder sets this property. Reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var presenter: CitySelectionPresenter

    // The controller is created on first access and kept for the fragment's life. The same
    // instance is attached to the list and receives the models from showCities.
    val controller by lazy { SimpleEpoxyController() }

    override val layoutRes: Int
        get() = R.layout.fragment_city_selection

    // Returning true marks the back press as handled. The login router then leaves this screen.
    override fun onBackPressed(): Boolean {
        presenter.router.exit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("Test", "Test")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller is attached here, so models set later through showCities are drawn in
        // this list.
        rvCities.layoutManager = LinearLayoutManager(requireContext())
        rvCities.setController(controller)
    }

    override fun showCities(cities: List<CityEntity>) {
        // setModels replaces the whole list. Each city's name is its model id, which Epoxy uses to
        // diff one list against the next. Each row's tap calls onCityClicked with that row's city.
        controller.setModels(cities.map { city ->
            CityEpoxyModel_()
                .id(city.name)
                .city(city)
                .clickListener(presenter::onCityClicked)
        })
    }
}
