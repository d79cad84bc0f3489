/*
 * Shows a price list as a drill-down of categories in one Epoxy list, and a paginated search in a
 * second list, swapping between the two panels when the presenter asks. The fragment only holds
 * views; the injected presenter drives it through the PriceListView callbacks, which toggle
 * progress, error, empty and content layouts and feed data to the two controllers. Search text
 * flows from the toolbar SearchView through a debounced Rx stream into the presenter's query, its
 * category queue and its search paginator. That subscription lives in one field and is disposed
 * before the query is set in code, so the new text is not fed back to the presenter as typing.
 */
package co.jalrovex.profiklinik.presentation.pricelist

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.core.presentation.addCanVerticalScrollListener
import co.jalrovex.core.presentation.extensions.hideKeyboard
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.PriceCategoryEntity
import co.jalrovex.profiklinik.domain.PriceListQueueItem
import co.jalrovex.profiklinik.presentation.PriceModel
import co.jalrovex.profiklinik.presentation.pricelist.adapter.PriceListController

import com.airbnb.epoxy.EpoxyRecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.jakewharton.rxbinding3.appcompat.queryTextChanges

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class PriceListFragment : BaseFragment(), PriceListView {

    @InjectPresenter
    lateinit var presenter: PriceListPresenter

    /**
     * Lazy, so presenter is read only on first use. The second argument is a no-op here, while
     * searchController uses it to request the next search page; showCategory stays off for the
     * category list.
     */
    val controller by lazy { PriceListController(presenter::onCategoryClicked, {}, false) }

    val searchController by lazy {
        PriceListController(
            presenter::onCategoryClicked, {
                // Called by the search controller to load the next page of the paginator's current
                // state.
                presenter.searchPaginator.currentState.loadNewPage()
            },
            showCategory = true
        )
    }

    /**
     * The stream waits for 300 ms without new text on the computation scheduler, then handles the
     * latest text on the main thread; typing "abc" quickly gives one emission, "abc".
     */
    fun initSearchViewDisposable(searchView: SearchView) {
        searchViewDisposable = searchView.queryTextChanges()
            .debounce(300L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The check makes a repeated text, including the current value emitted on
                // subscribe, do nothing; only a real edit reaches the queue and paginator.
                val changed = presenter.query != it.toString()
                presenter.query = it.toString()

                if (changed) {
                    // When the head entry is a search entry, it is swapped for one holding the new
                    // query, so going back to it restores the latest text; other kinds of entry
                    // are left alone.
                    if (presenter.categoriesQueue.first is PriceListQueueItem.SearchQueueItem) {
                        presenter.categoriesQueue.pop()
                        presenter.categoriesQueue.push(PriceListQueueItem.SearchQueueItem(presenter.query))
                    }

                    presenter.searchPaginator.currentState.restart()
                }
            }
    }

    /**
     * Null until onViewCreated; disposed in onDestroyView, before each resubscription and when
     * search is disabled.
     */
    private var searchViewDisposable: Disposable? = null

    override val layoutRes = R.layout.fragment_price_list

    /**
     * Always consumes the back press; navigation is left to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onDestroyView() {
        // Disposed before the views go, so the subscription does not outlive the SearchView it
        // listens to.
        searchViewDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<EpoxyRecyclerView>(R.id.rvPriceList).apply {
            setController(controller)
            layoutManager = LinearLayoutManager(requireContext())
            // The toolbar's selected state follows the boolean the listener reports for the main
            // list.
            addCanVerticalScrollListener {
                requireView().findViewById<View>(R.id.toolbar).isSelected = it
            }
        }

        requireView().findViewById<EpoxyRecyclerView>(R.id.rvSearchResult).apply {
            setController(searchController)
            layoutManager = LinearLayoutManager(requireContext())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Hides the keyboard once the user starts dragging the results, using the view
                    // that holds focus.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        activity?.currentFocus?.let { hideKeyboard(it) }
                    }
                }
            })
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // With more than one queue entry the icon means back; at the root it tells menuSubject
            // to open the menu, matching the icons chosen in showBackButton.
            if (presenter.categoriesQueue.count() > 1) {
                presenter.onBackPressed()
            } else {
                presenter.menuSubject.onNext(true)
            }
        }

        // Both error layouts use the id btnReload, so each button is looked up inside its own
        // container.
        requireView()
            .findViewById<View>(R.id.layoutError)
            .findViewById<Button>(R.id.btnReload)
            .setOnClickListener { presenter.loadCategories() }

        requireView()
            .findViewById<View>(R.id.layoutSearchError)
            .findViewById<Button>(R.id.btnReload)
            .setOnClickListener { presenter.searchPaginator.currentState.restart() }

        requireView()
            .findViewById<View>(R.id.layoutSearchError)
            .findViewById<TextView>(R.id.tvError)
            .text = getString(R.string.price_search_error)


        // The menu is inflated first so action_search and its SearchView exist for the
        // subscription below.
        requireView().findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_search)

        // Drops any earlier subscription before making a new one for this view.
        searchViewDisposable?.dispose()
        initSearchViewDisposable(
            requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        )
    }

    /**
     * Content, error and progress are exclusive: this shows the list and hides the other two.
     */
    override fun setCategories(categories: List<PriceCategoryEntity>) {
        requireView().findViewById<View>(R.id.rvPriceList).isVisible = true
        requireView().findViewById<View>(R.id.layoutError).isVisible = false
        requireView().findViewById<View>(R.id.layoutProgress).isVisible = false
        controller.setCategories(categories)
    }

    override fun setPrices(prices: List<PriceModel>) {
        controller.setPrices(prices)
    }

    /**
     * Dispose, set the text without submitting, then resubscribe; if presenter.query already
     * equals this text, the value emitted on subscribe fails the change check and triggers
     * nothing.
     */
    override fun setQuery(query: String) {
        searchViewDisposable?.dispose()

        (
            requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        )
            .setQuery(query, false)

        initSearchViewDisposable(
            requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        )
    }

    override fun setSearchEnabled(enabled: Boolean) {
        // The listener is removed while the item is expanded or collapsed here, so these calls do
        // not reach presenter.onSearchViewExpanded; it is set again at the end and then reports
        // only later changes.
        requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).setOnActionExpandListener(null)

        if (enabled) {
            requireView().findViewById<View>(R.id.clSearch).isVisible = true
            requireView().findViewById<View>(R.id.clContent).isVisible = false

            requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).expandActionView()
        } else {
            // Disposed first because collapsing the SearchView clears its text, which would
            // otherwise reach the presenter as an empty query.
            searchViewDisposable?.dispose()

            requireView().findViewById<View>(R.id.clSearch).isVisible = false
            requireView().findViewById<View>(R.id.clContent).isVisible = true

            requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).collapseActionView()
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).setOnActionExpandListener(
            object : MenuItem.OnActionExpandListener {
                // Returning true lets the collapse or expand go ahead after the presenter is told.
                override fun onMenuItemActionCollapse(item: MenuItem) = true.also {
                    presenter.onSearchViewExpanded(false)
                }

                override fun onMenuItemActionExpand(item: MenuItem) = true.also {
                    presenter.onSearchViewExpanded(true)
                }
            }
        )
    }

    /**
     * Shows the results list, hides error, progress and empty text, and replaces both categories
     * and prices in searchController.
     */
    override fun setSearchResults(categories: List<PriceCategoryEntity>, prices: List<PriceModel>) {
        requireView().findViewById<View>(R.id.rvSearchResult).isVisible = true
        requireView().findViewById<View>(R.id.layoutSearchError).isVisible = false
        requireView().findViewById<View>(R.id.layoutSearchProgress).isVisible = false
        requireView().findViewById<TextView>(R.id.tvEmptyState).isVisible = false

        searchController.setCategories(categories)
        searchController.setPrices(prices)
    }

    override fun setTitle(title: String) {
        requireView().findViewById<Toolbar>(R.id.toolbar).title = title
    }

    /**
     * Back arrow when deeper than the root, menu icon otherwise, matching the navigation click
     * handling.
     */
    override fun showBackButton(showBack: Boolean) {
        requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon =
            if (showBack) ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_green_24dp)
            else ContextCompat.getDrawable(requireContext(), R.drawable.ic_menu_green_24dp)
    }

    override fun showCategoriesError() {
        requireView().findViewById<View>(R.id.rvPriceList).isVisible = false
        requireView().findViewById<View>(R.id.layoutError).isVisible = true
        requireView().findViewById<View>(R.id.layoutProgress).isVisible = false
    }

    override fun showCategoriesLoading() {
        requireView().findViewById<View>(R.id.rvPriceList).isVisible = false
        requireView().findViewById<View>(R.id.layoutError).isVisible = false
        requireView().findViewById<View>(R.id.layoutProgress).isVisible = true
    }

    override fun showPricesLoading(loading: Boolean) {
        controller.pricesLoading = loading
    }

    /**
     * With a query it shows the nothing_found text with ic_search_empty above it; without one it
     * shows no_query and passes 0, which clears the top drawable.
     */
    override fun showSearchEmpty(hasQuery: Boolean) {
        requireView().findViewById<View>(R.id.rvSearchResult).isVisible = false
        requireView().findViewById<View>(R.id.layoutSearchError).isVisible = false
        requireView().findViewById<View>(R.id.layoutSearchProgress).isVisible = false
        requireView().findViewById<TextView>(R.id.tvEmptyState).isVisible = true

        requireView().findViewById<TextView>(R.id.tvEmptyState).text =
            if (hasQuery) getString(R.string.nothing_found) else getString(R.string.no_query)

        requireView().findViewById<TextView>(R.id.tvEmptyState).setCompoundDrawablesWithIntrinsicBounds(
            0, if (hasQuery) R.drawable.ic_search_empty else 0, 0, 0
        )

        searchController.setPrices(emptyList())
    }

    override fun showSearchError() {
        requireView().findViewById<View>(R.id.rvSearchResult).isVisible = false
        requireView().findViewById<View>(R.id.layoutSearchError).isVisible = true
        requireView().findViewById<View>(R.id.layoutSearchProgress).isVisible = false
        requireView().findViewById<TextView>(R.id.tvEmptyState).isVisible = false

        searchController.setPrices(emptyList())
    }

    /**
     * A page-level indicator inside the results list, unlike showSearchProgress, which hides the
     * whole list.
     */
    override fun showSearchPageProgress(loading: Boolean) {
        searchController.pricesLoading = loading
    }

    /**
     * Full-panel progress for a fresh search; old prices are cleared so stale rows are gone when
     * the list reappears.
     */
    override fun showSearchProgress() {
        requireView().findViewById<View>(R.id.rvSearchResult).isVisible = false
        requireView().findViewById<View>(R.id.layoutSearchError).isVisible = false
        requireView().findViewById<View>(R.id.layoutSearchProgress).isVisible = true
        requireView().findViewById<TextView>(R.id.tvEmptyState).isVisible = false

        searchController.setPrices(emptyList())
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Resize mode lets the layout shrink above the keyboard rather than being covered by it.
     */
    override val softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
}
