/*
 * Price category tree node, whose children list nests categories of the same type.
 */
package co.jalrovex.profiklinik.domain

data class PriceCategoryEntity(
	val id: Int,
	val parentId: Int?,
	val title: String,
	val pricesCount: Int,
	val totalPricesCount: Int,
	val children: List<PriceCategoryEntity>
)
