/*
 * Typed lookups of the single relative screen's pager, tabs and toolbar, resolved again on every
 * read through requireView() while the fragment's view exists.
 */
package kotlinx.android.synthetic.main.fragment_single_relative

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import co.jalrovex.profiklinik.R
import com.google.android.material.tabs.TabLayout

val Fragment.viewPagerSingleRelative: ViewPager2 get() = requireView().findViewById(R.id.viewPagerSingleRelative)
val Fragment.tabLayoutSingleRelative: TabLayout get() = requireView().findViewById(R.id.tabLayoutSingleRelative)
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
