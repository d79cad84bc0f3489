/*
 * Supplies a two-page fragment pager: a specialties list, then a history list.
 */
package co.jalrovex.profiklinik.presentation.telemed.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import co.jalrovex.profiklinik.navigation.Screens.SpecialtiesListScreen
import co.jalrovex.profiklinik.presentation.personal.history.HistoryFragment

class TelemedPagerAdapter(parent: Fragment) : FragmentStateAdapter(parent) {

    override fun createFragment(position: Int): Fragment {
        // Only positions 0 and 1 occur given the item count, and any position other than 0 yields
        // the history page.
        return when (position) {
            0 -> SpecialtiesListScreen(true, true).fragment
            else -> HistoryFragment.newInstance(true)
        }
    }

    override fun getItemCount(): Int = 2
}
