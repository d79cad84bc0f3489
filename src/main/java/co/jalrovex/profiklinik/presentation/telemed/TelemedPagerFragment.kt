/*
 * Shows a tabbed ViewPager2 screen with a toolbar and two tab labels, and lets its presenter
 * change the page from outside. The fragment is injected from the "user_scope" Toothpick scope. On
 * view creation it sets the pager adapter, then links the TabLayout and ViewPager2 by hand through
 * a TabLayoutMediator: a page callback, a tab listener and an adapter observer. It keeps that
 * mediator so onDestroyView can remove the same three objects. The presenter reaches the pager
 * only through selectTab.
 */
package co.jalrovex.profiklinik.presentation.telemed

import android.os.Bundle
import android.view.View

import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.presentation.telemed.adapter.TelemedPagerAdapter
import co.jalrovex.profiklinik.widget.TabLayoutMediator

import com.arellomobile.mvp.presenter.InjectPresenter

import kotlinx.android.synthetic.main.fragment_telemed_pager.*

import toothpick.Toothpick

class TelemedPagerFragment : BaseFragment(),
    TelemedPagerView {

    @InjectPresenter
    lateinit var presenter: TelemedPagerPresenter

    override val layoutRes: Int
        get() = R.layout.fragment_telemed_pager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs after super.onCreate, so the fragment's dependencies come from the scope
        // opened on the application context under the name "user_scope".
        Toothpick.inject(this, Toothpick.openScopes(requireActivity().applicationContext, "user_scope"))
    }

    /**
     * This mediator will hold a reference to the adapter and a TabLayout. It is responsible for creating and keeping
     * TabLayout.Tab items in sync with ViewPager2 items.
     */
    var mediator: TabLayoutMediator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager.adapter = TelemedPagerAdapter(this)

        toolbar.setNavigationOnClickListener {
            // A navigation click pushes true into the presenter's menu subject, which the
            // presenter receives under the @MenuSubject qualifier.
            presenter.menuSubject.onNext(true)
        }

        val layout = tlTabs
        val pager = viewPager
        // Position 0 gets the doctors-list label and every other position gets the appointments
        // label, so a third page would repeat the second label.
        val tabMediator = TabLayoutMediator(layout, pager, TabLayoutMediator.OnConfigureTabCallback { tab, position ->
            if (position == 0) {
                tab.text = getString(R.string.telemed_doctors_list)
            } else tab.text = getString(R.string.telemedicine_appointments_empty)
        })

        // Link the tabs and the pager in both directions and follow adapter changes
        check(!tabMediator.mAttached) { "TabLayoutMediator is already attached" }
        // The adapter the observer is registered on later must exist, so a missing adapter fails
        // here rather than leaving the mediator half attached.
        val adapter = pager.adapter
            ?: throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
        tabMediator.mAdapter = adapter
        tabMediator.mAttached = true
        val pageChangeCallback = TabLayoutMediator.TabLayoutOnPageChangeCallback(layout)
        tabMediator.mOnPageChangeCallback = pageChangeCallback
        pager.registerOnPageChangeCallback(pageChangeCallback)
        val tabSelectedListener = TabLayoutMediator.ViewPagerOnTabSelectedListener(pager)
        tabMediator.mOnTabSelectedListener = tabSelectedListener
        layout.addOnTabSelectedListener(tabSelectedListener)
        val observer = tabMediator.PagerAdapterObserver()
        tabMediator.mPagerAdapterObserver = observer
        adapter.registerAdapterDataObserver(observer)
        tabMediator.populateTabsFromPagerAdapter()
        // This moves the tab indicator to the pager's current page, for example page 1 after a
        // restore, so the tabs and the pager start out matching.
        layout.setScrollPosition(pager.currentItem, 0f, true, true)
        // The mediator is stored only so onDestroyView can find and unregister what was registered
        // here.
        mediator = tabMediator
    }

    override fun selectTab(position: Int) {
        // The change is posted to the pager's queue, and the ?. drops it if the view has been
        // cleared by the time the runnable runs.
        viewPager.post { viewPager?.setCurrentItem(position, true) }
    }

    override fun onDestroyView() {
        // Remove every callback and observer registered when the tabs were linked to the pager
        mediator?.let {
            it.mAdapter.unregisterAdapterDataObserver(it.mPagerAdapterObserver)
            it.mTabLayout.removeOnTabSelectedListener(it.mOnTabSelectedListener)
            it.mViewPager.unregisterOnPageChangeCallback(it.mOnPageChangeCallback)
            it.mPagerAdapterObserver = null
            it.mOnTabSelectedListener = null
            it.mOnPageChangeCallback = null
            // Resetting mAttached lets the check above pass again when a new view is created.
            it.mAttached = false
        }
        super.onDestroyView()
    }
}
