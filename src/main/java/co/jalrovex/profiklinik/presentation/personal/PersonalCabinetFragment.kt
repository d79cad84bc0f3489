/*
 * Shows the user's personal cabinet as tabs in a ViewPager2 linked to a TabLayout. The presenter
 * comes from a Toothpick scope chain that ends in the parent fragment's scope name. initViews
 * wires up the pager, the tab titles, an analytics report for the visits tab and the toolbar's
 * menu signal. The presenter moves the pager through selectTab.
 */
package co.jalrovex.profiklinik.presentation.personal

import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2

import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.core.toothpick.ScopeNameProvider
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.presentation.personal.adapter.PersonalCabinetPagerAdapter

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import toothpick.Toothpick

class PersonalCabinetFragment: BaseFragment(), PersonalCabinetView {
    override val layoutRes: Int = R.layout.fragment_profile

    @InjectPresenter
    lateinit var presenter: PersonalCabinetPresenter

    @ProvidePresenter
    fun providePresenter(): PersonalCabinetPresenter {
        return Toothpick.openScopes(
            requireActivity().applicationContext,
            "user_scope",
            (parentFragment as ScopeNameProvider).provideScopeName()
        ).getInstance(PersonalCabinetPresenter::class.java)
    }

    /**
     * Nullable because it exists only between initViews and onDestroyView.
     */
    private var pagerAdapter: PersonalCabinetPagerAdapter? = null

    override fun initViews() {
        pagerAdapter = PersonalCabinetPagerAdapter(this)
        requireView().findViewById<ViewPager2>(R.id.vpProfile).adapter = pagerAdapter
        // Each tab's title follows its position: 0 is visits, 1 is relatives, and any other
        // position, such as 2, gets the profile label.
        TabLayoutMediator(requireView().findViewById(R.id.tlTabs),
            requireView().findViewById(R.id.vpProfile)) { tab, position ->
                tab.text = when (position) {
                    0 -> requireContext().getString(R.string.label_visits)
                    1 -> requireContext().getString(R.string.label_relatives)
                    else -> requireContext().getString(R.string.profile)
                }
            }.attach()
        requireView().findViewById<TabLayout>(R.id.tlTabs)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // Only selecting the first tab reports the open-record-list event, passing
                        // the value from provideCity(). Reselecting a tab reports nothing.
                        if (it.position == 0) {
                            presenter.analyticsInteractor.apply {
                                analyticsEventReporter.reportOpenRecordList(provideCity())
                            }
                        }
                    }
                }
            })
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // Pushes true into the shared menuSubject instead of exiting, so subscribers of that
            // subject react to the toolbar icon.
            presenter.menuSubject.onNext(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter reference so it does not outlive the view.
        pagerAdapter = null
    }

    override fun selectTab(position: Int) {
        // Moves the pager page; the attached TabLayoutMediator keeps the selected tab in step with
        // it.
        requireView().findViewById<ViewPager2>(R.id.vpProfile).setCurrentItem(position)
    }
}
