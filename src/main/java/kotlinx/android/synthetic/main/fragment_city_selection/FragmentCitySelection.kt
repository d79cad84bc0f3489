/*
 * Fetches the cities list from the fragment's current view with a fresh lookup on every access.
 */
package kotlinx.android.synthetic.main.fragment_city_selection

import androidx.fragment.app.Fragment
import co.jalrovex.profiklinik.R
import com.airbnb.epoxy.EpoxyRecyclerView

val Fragment.rvCities: EpoxyRecyclerView get() = requireView().findViewById(R.id.rvCities)
