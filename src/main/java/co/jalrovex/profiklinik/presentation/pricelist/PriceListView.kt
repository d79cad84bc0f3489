/*
 * Declares every call a price list presenter can make on its screen: title, back button, the price
 * list and its loading flag, the search field and query, global search states, and category
 * states.
 */
package co.jalrovex.profiklinik.presentation.pricelist

import co.jalrovex.profiklinik.domain.PriceCategoryEntity
import co.jalrovex.profiklinik.presentation.PriceModel

import com.arellomobile.mvp.MvpView

interface PriceListView : MvpView {

  fun setTitle(title: String)

  fun setPrices(prices: List<PriceModel>)

  fun setSearchEnabled(enabled: Boolean)

  fun showBackButton(show: Boolean)

  fun showToast(message: String)

  fun showPricesLoading(show: Boolean)

  fun setQuery(query: String)

  /**
   * [Search page]
   */
  fun showSearchPageProgress(show: Boolean)

  /**
   * [Global search]
   */
  fun showSearchProgress()

  fun showSearchError()

  fun showSearchEmpty(hasQuery: Boolean)

  /**
   * Categories and prices arrive together in one call rather than through two separate setters.
   */
  fun setSearchResults(categories: List<PriceCategoryEntity>, prices: List<PriceModel>)

  /**
   * [Categories]
   */
  fun showCategoriesLoading()

  fun showCategoriesError()

  fun setCategories(categories: List<PriceCategoryEntity>)
}
