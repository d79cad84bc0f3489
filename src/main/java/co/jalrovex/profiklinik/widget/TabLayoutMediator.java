/*
 * Links a TabLayout and a ViewPager2 both ways. Page scrolls and selections move the indicator and
 * the selected tab, a tab click pages the pager, and adapter changes rebuild every tab. The owner
 * creates and registers the callback, listener and observer, and it must set mAdapter first, or
 * rebuilds leave the tabs empty.
 */
package co.jalrovex.profiklinik.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

/**
 * Keeps a TabLayout's tabs in step with a ViewPager2 and its adapter, as material's TabLayoutMediator
 * does, with its parts left open: the owner links them itself (see TelemedPagerFragment) and unlinks
 * them through the fields.
 */
public final class TabLayoutMediator {
    @NonNull public final TabLayout mTabLayout;
    @NonNull public final ViewPager2 mViewPager;
    @NonNull private final OnConfigureTabCallback mOnConfigureTabCallback;
    /**
     * Null until the owner assigns it; while it is null, populateTabsFromPagerAdapter clears the
     * tabs and adds none.
     */
    public RecyclerView.Adapter<?> mAdapter;
    public boolean mAttached;
    public TabLayoutOnPageChangeCallback mOnPageChangeCallback;
    public TabLayout.OnTabSelectedListener mOnTabSelectedListener;
    public RecyclerView.AdapterDataObserver mPagerAdapterObserver;

    public TabLayoutMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
                             @NonNull OnConfigureTabCallback onConfigureTabCallback) {
        mTabLayout = tabLayout;
        mViewPager = viewPager;
        mOnConfigureTabCallback = onConfigureTabCallback;
    }

    /**
     * Gives the tab at the position its text or icon.
     */
    public interface OnConfigureTabCallback {
        void onConfigureTab(@NonNull TabLayout.Tab tab, int position);
    }

    /**
     * Builds one tab per adapter item and selects the pager's current page.
     */
    public void populateTabsFromPagerAdapter() {
        // Clearing first means a rebuild never stacks new tabs on the old ones, and it runs even
        // when the adapter is null.
        mTabLayout.removeAllTabs();
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getItemCount();
        for (int position = 0; position < count; position++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            mOnConfigureTabCallback.onConfigureTab(tab, position);
            // Adding with false keeps each tab unselected, so the only selection is the one chosen
            // below from the pager's page.
            mTabLayout.addTab(tab, false);
        }
        if (count > 0) {
            // Clamps the pager's page to the last tab: if the pager is on page 5 and the adapter
            // has shrunk to 3 items, this selects tab min(5, 2) = 2.
            int current = Math.min(mViewPager.getCurrentItem(), mTabLayout.getTabCount() - 1);
            if (current != mTabLayout.getSelectedTabPosition()) {
                mTabLayout.selectTab(mTabLayout.getTabAt(current));
            }
        }
    }

    /**
     * Moves the tab indicator with page swipes and selects the tab of a settled page. The TabLayout is
     * held weakly, so the pager does not keep a destroyed view alive.
     */
    public static class TabLayoutOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        private final WeakReference<TabLayout> mTabLayoutRef;
        private int mPreviousScrollState = ViewPager2.SCROLL_STATE_IDLE;
        private int mScrollState = ViewPager2.SCROLL_STATE_IDLE;

        public TabLayoutOnPageChangeCallback(TabLayout tabLayout) {
            mTabLayoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The old state must be shifted before the new one is stored. It is the pair, not the
            // current state alone, that tells a drag release (DRAGGING then SETTLING) from a click
            // or programmatic scroll (IDLE then SETTLING).
            mPreviousScrollState = mScrollState;
            mScrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            TabLayout tabLayout = mTabLayoutRef.get();
            if (tabLayout == null) {
                return;
            }
            // While a tab click settles the pager, the tab text is already right and the indicator
            // animates by itself.
            boolean settlingAfterClick = mScrollState == ViewPager2.SCROLL_STATE_SETTLING
                    && mPreviousScrollState == ViewPager2.SCROLL_STATE_IDLE;
            // Examples: IDLE then SETTLING gives false, DRAGGING then SETTLING gives true, and any
            // state other than SETTLING gives true.
            boolean updateText = mScrollState != ViewPager2.SCROLL_STATE_SETTLING
                    || mPreviousScrollState == ViewPager2.SCROLL_STATE_DRAGGING;
            tabLayout.setScrollPosition(position, positionOffset, updateText, !settlingAfterClick);
        }

        @Override
        public void onPageSelected(int position) {
            TabLayout tabLayout = mTabLayoutRef.get();
            // Also returns early when the page is beyond the current tabs, as before a rebuild has
            // run, so getTabAt never yields null here.
            if (tabLayout == null || tabLayout.getSelectedTabPosition() == position
                    || position >= tabLayout.getTabCount()) {
                return;
            }
            // After a drag, onPageScrolled has already moved the indicator. It is moved here only
            // for a jump with no scroll (IDLE) or for a settle that started from IDLE.
            boolean updateIndicator = mScrollState == ViewPager2.SCROLL_STATE_IDLE
                    || (mScrollState == ViewPager2.SCROLL_STATE_SETTLING
                    && mPreviousScrollState == ViewPager2.SCROLL_STATE_IDLE);
            tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator);
        }
    }

    /**
     * Shows the page of the tab the user selects.
     */
    public static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager2 mViewPager;

        public ViewPagerOnTabSelectedListener(ViewPager2 viewPager) {
            mViewPager = viewPager;
        }

        @Override
        public void onTabSelected(@NonNull TabLayout.Tab tab) {
            // A smooth scroll makes the pager go from IDLE to SETTLING, which is the click case
            // that the page callback detects.
            mViewPager.setCurrentItem(tab.getPosition(), true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /**
     * Rebuilds the tabs whenever the pager's adapter changes.
     */
    public class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {
        /**
         * Every kind of change, even one moved item, rebuilds all tabs, so tab state set outside
         * onConfigureTab is lost.
         */
        @Override
        public void onChanged() {
            populateTabsFromPagerAdapter();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            populateTabsFromPagerAdapter();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            populateTabsFromPagerAdapter();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            populateTabsFromPagerAdapter();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            populateTabsFromPagerAdapter();
        }
    }
}
