/*
 * Drives a browsable, searchable price list screen. It loads the category tree once and keeps a
 * stack of navigation states, each a category level or the search screen, then renders whichever
 * state is on top. A category's prices are fetched only when it is opened and are then cached in
 * memory by category id. The paginated search puts matching subcategories ahead of matching
 * prices. Category navigation and category lookups depend on the tree loaded by loadCategories,
 * which also puts the root category on the stack.
 */
package co.jalrovex.profiklinik.presentation.pricelist

import android.util.SparseArray
import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.Paginator
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.network.ErrorHandler
import co.jalrovex.profiklinik.domain.PriceCategoryEntity
import co.jalrovex.profiklinik.domain.PriceListQueueItem
import co.jalrovex.profiklinik.domain.interactor.AnalyticsInteractor
import co.jalrovex.profiklinik.domain.interactor.PriceListInteractor
import co.jalrovex.profiklinik.presentation.PriceModel
import co.jalrovex.profiklinik.toothpick.MenuSubject
import co.jalrovex.profiklinik.toothpick.UserFlowRouter
import com.arellomobile.mvp.InjectViewState
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import java.util.ArrayDeque
import ru.terrakok.cicerone.Router

@InjectViewState
class PriceListPresenter(
        private val priceListInteractor: PriceListInteractor,
        private val schedulers: SchedulersProvider,
        private val errorHandler: ErrorHandler,
        private val analyticsInteractor: AnalyticsInteractor,
        @UserFlowRouter private val router: Router,
        @MenuSubject internal val menuSubject: Subject<Boolean>) : BasePresenter<PriceListView>() {

    /**
     * Holds the top-level categories from the last successful load; findCategory and
     * queryCategories search it recursively through children, so until it loads every category
     * lookup returns null.
     */
    private val categories = mutableListOf<PriceCategoryEntity>()
    /**
     * Used as a stack: push, pop and first all work on the head, so first is always the screen
     * being shown.
     */
    internal val categoriesQueue = ArrayDeque<PriceListQueueItem>()
    /**
     * Caches prices per category id; entries are added only after a successful load and this class
     * never removes them.
     */
    private val pricesByCategories = SparseArray<List<PriceModel>>()
    /**
     * Tracks only the latest per-category price request, so the next category switch can cancel
     * it.
     */
    private var pricesDisposable: Disposable? = null

    /**
     * Items are typed Any because one page can mix PriceCategoryEntity and PriceModel values;
     * showData splits them again by type.
     */
    val searchPaginator = Paginator<Any>(
            { page ->
                val q = query
                // Searching starts from three meaningful characters
                if (q.trim().length >= 3) {
                    // Each found price gets its category by an id lookup over the whole loaded
                    // tree, not just the current level.
                    priceListInteractor.priceListRepository.searchPrices(q, page)
                            .map {
                                it.map { price ->
                                    PriceModel(
                                            price.id,
                                            findCategory(price.categoryId, categories),
                                            price.title,
                                            price.kind,
                                            price.price,
                                            price.appointmentDurationSeconds)
                                }
                            }
                            .map {
                                // Matching categories are placed before the prices of the first page only
                                val searchCategories = if (page == 1) queryCategories(query, categories).sortedBy { it.title } else null
                                // For example, with the query "ort", page 1 yields the matching
                                // subcategories sorted by title followed by that page's prices,
                                // while page 2 yields only prices.
                                searchCategories.orEmpty().toMutableList<Any>().also { result ->
                                    result.addAll(it)
                                }.toList()
                            }
                            .subscribeOn(schedulers.io())
                            .observeOn(schedulers.ui())
                            .doOnSuccess {
                                // Runs after every successfully loaded page, so scrolling to later
                                // pages reports the same search again.
                                analyticsInteractor.analyticsEventReporter
                                        .reportPriceListSearch(
                                                analyticsInteractor.provideCity(),
                                                query)
                            }
                } else {
                    // Queries with fewer than three non-blank-edge characters produce an empty
                    // page without calling the repository.
                    Single.just(listOf())
                }
            },
            object : Paginator.ViewController<Any> {

                override fun showEmptyView(show: Boolean) {
                    if (show) {
                        // The flag tells the view whether the query was long enough to search
                        // (nothing found) or too short to search at all.
                        viewState.showSearchEmpty(query.trim().length >= 3)
                    }
                }

                override fun showData(show: Boolean, data: List<Any>) {
                    // Order within each type is kept, so categories stay title-sorted and prices
                    // keep their page order.
                    viewState.setSearchResults(
                            data.filterIsInstance<PriceCategoryEntity>(),
                            data.filterIsInstance<PriceModel>())
                }

                override fun showEmptyError(show: Boolean, error: Throwable?) {
                    if (show) {
                        viewState.showSearchError()
                    }
                }

                override fun showErrorMessage(error: Throwable) {
                    errorHandler.proceed(error) { message -> viewState.showToast(message) }
                }

                override fun showEmptyProgress(show: Boolean) {
                    if (show) {
                        viewState.showSearchProgress()
                    }
                }

                override fun showPageProgress(show: Boolean) {
                    viewState.showSearchPageProgress(show)
                }

                override fun showRefreshProgress(show: Boolean) {
                }
            }
    )

    /**
     * Read anew by each page request and by the empty-view check.
     */
    var query = ""

    /**
     * Search and the back button stay off until the categories have loaded and the root entry is
     * on the stack.
     */
    override fun onFirstViewAttach() {
        viewState.setSearchEnabled(false)
        viewState.showBackButton(false)
        loadCategories()
    }

    fun onCategoryClicked(categoryId: Int) {
        val category = findCategory(categoryId, categories)
        if (category != null) {
            analyticsInteractor.analyticsEventReporter
                    .reportPriceListCategoryOpen(
                            analyticsInteractor.provideCity(),
                            category.title)
            categoriesQueue.push(PriceListQueueItem.CategoryItem(category))
            // The new entry was just pushed onto the head, so first is the clicked category.
            updateCategories(categoriesQueue.first)
        }
    }

    fun onSearchViewExpanded(expanded: Boolean) {
        if (expanded) {
            // Starts the search screen with an empty query, which updateCategories passes to the
            // view.
            categoriesQueue.push(PriceListQueueItem.SearchQueueItem(""))
        } else {
            // Removes whatever entry is on top, which after an expand is the search item pushed
            // there.
            categoriesQueue.pop()
        }
        updateCategories(categoriesQueue.first)
    }

    fun onBackPressed() {
        // The bottom entry is the root category, so back pops only while something sits above it
        // and otherwise leaves the flow.
        if (categoriesQueue.size > 1) {
            categoriesQueue.pop()
            updateCategories(categoriesQueue.first)
        } else {
            router.exit()
        }
    }

    /**
     * Depth-first, parent before its children, and returns the first category whose id matches, or
     * null if none does.
     */
    private fun findCategory(categoryId: Int, categories: List<PriceCategoryEntity>): PriceCategoryEntity? {
        for (category in categories) {
            if (category.id == categoryId) {
                return category
            }
            val childCategory = findCategory(categoryId, category.children)
            if (childCategory != null) {
                return childCategory
            }
        }
        return null
    }

    /**
     * Case-insensitive substring match over the whole tree; a category without a parent is never
     * returned itself, but its children are still searched, and results come in depth-first order.
     */
    private fun queryCategories(query: String, categories: List<PriceCategoryEntity>): List<PriceCategoryEntity> {
        if (query.isBlank()) {
            return emptyList()
        }

        val searchCategories = mutableListOf<PriceCategoryEntity>()
        for (category in categories) {
            if (category.title.toLowerCase().contains(query.toLowerCase()) && category.parentId != null) {
                searchCategories.add(category)
            }
            searchCategories.addAll(queryCategories(query, category.children))
        }
        return searchCategories
    }

    /**
     * Renders the given entry, normally the stack head.
     */
    private fun updateCategories(queueItem: PriceListQueueItem) {
        if (queueItem is PriceListQueueItem.CategoryItem) {
            viewState.setTitle(queueItem.category.title)
            // Only the root entry hides the back button.
            viewState.showBackButton(categoriesQueue.size > 1)
            viewState.setCategories(queueItem.category.children)
            viewState.setSearchEnabled(false)
            val category = queueItem.category
            // Cancels the request for the previous category, so a late result cannot replace the
            // prices of the category now shown; removing it from the composite disposes it.
            pricesDisposable?.let { compositeDisposable.remove(it) }
            // Clears the old list first, so a category with no prices, or one still loading, does
            // not show the previous category's prices.
            viewState.setPrices(listOf())
            // A category whose pricesCount is 0 triggers no request and keeps the empty list.
            if (category.pricesCount != 0) {
                val prices = pricesByCategories.get(category.id)
                if (prices != null) {
                    viewState.setPrices(prices)
                } else {
                    pricesDisposable = priceListInteractor.priceListRepository.getPrices(category.id)
                            .map {
                                it.map { price ->
                                    PriceModel(
                                            price.id,
                                            findCategory(price.categoryId, categories),
                                            price.title,
                                            price.kind,
                                            price.price,
                                            price.appointmentDurationSeconds)
                                }
                            }
                            .subscribeOn(schedulers.io())
                            .observeOn(schedulers.ui())
                            .doOnSubscribe { viewState.showPricesLoading(true) }
                            .doFinally { viewState.showPricesLoading(false) }
                            .subscribe({
                                // Cached before display, so reopening this category skips the
                                // request.
                                pricesByCategories.put(category.id, it)
                                viewState.setPrices(it)
                            }, {
                                // A failed load is not cached, so opening the category again
                                // retries it.
                                errorHandler.proceed(it) { message -> viewState.showToast(message) }
                            })
                            // Kept in the composite too, so onDestroy cancels a load still running.
                            .also { compositeDisposable.add(it) }
                }
            }
        } else {
            viewState.setSearchEnabled(true)
            // The cast holds as long as search items are the only other kind pushed on the stack.
            viewState.setQuery((queueItem as PriceListQueueItem.SearchQueueItem).query)
        }
    }

    /**
     * Each successful call replaces the category list and pushes the first category onto the stack
     * as a new entry.
     */
    internal fun loadCategories() {
        compositeDisposable.add(priceListInteractor.priceListRepository.getCategories()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { viewState.showCategoriesLoading() }
                .subscribe({
                    categories.clear()
                    categories.addAll(it)
                    // The first category from the repository becomes the entry shown at startup.
                    categoriesQueue.push(PriceListQueueItem.CategoryItem(it.first()))
                    updateCategories(categoriesQueue.first)
                }, {
                    // On failure the stack stays as it was and the view shows the categories
                    // error.
                    viewState.showCategoriesError()
                    it.printStackTrace()
                }))
    }
}
