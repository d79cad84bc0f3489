/*
 * Closed set of price list queue entries, each either a search query or a category.
 */
package co.jalrovex.profiklinik.domain

sealed class PriceListQueueItem {

	data class SearchQueueItem(
		val query: String
	) : PriceListQueueItem()

	data class CategoryItem(
		val category: PriceCategoryEntity
	) : PriceListQueueItem()
}
