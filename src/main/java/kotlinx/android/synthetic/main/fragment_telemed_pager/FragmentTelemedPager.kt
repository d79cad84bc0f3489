/*
 * Typed lookups of the telemedicine pager screen's toolbar, tabs and ViewPager2, resolved again on
 * every read through requireView().
 */
package kotlinx.android.synthetic.main.fragment_telemed_pager

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import co.jalrovex.profiklinik.R

import com.google.android.material.tabs.TabLayout

val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.tlTabs: TabLayout get() = requireView().findViewById(R.id.tlTabs)
val Fragment.viewPager: ViewPager2 get() = requireView().findViewById(R.id.viewPager)
