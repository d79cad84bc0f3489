/*
 * Supplies the pages of the single-relative pager, building a new fragment for a position when the
 * pager asks for one. Position 0 builds the appointments list and any other position builds the
 * profile page. An item count of 2 keeps positions to 0 and 1, matching the tab titles set in
 * SingleRelativeFragment.
 */
package co.jalrovex.profiklinik.presentation.relative.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import co.jalrovex.profiklinik.presentation.relativeappointments.RelativeAppointmentsFragment
import co.jalrovex.profiklinik.presentation.relativeprofile.RelativeProfileFragment

class SingleRelativePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0 -> RelativeAppointmentsFragment()
            else -> RelativeProfileFragment()
        }
    }
}
