/*
 * Supplies the three pages of a ViewPager2: position 0 is the appointment history with its
 * telemedicine flag off, position 1 the relatives list, and any other position the profile screen.
 */
package co.jalrovex.profiklinik.presentation.personal.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import co.jalrovex.profiklinik.presentation.personal.history.HistoryFragment
import co.jalrovex.profiklinik.presentation.personal.profile.ProfileFragment
import co.jalrovex.profiklinik.presentation.relatives.RelativesFragment

class PersonalCabinetPagerAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return when(position) {
            // Passing false stores is_telemed=false, so this history page asks the repository for
            // non-telemedicine appointments.
            0 -> HistoryFragment.newInstance(false)
            1 -> RelativesFragment()
            else -> ProfileFragment()
        }
    }

    override fun getItemCount(): Int = 3
}
