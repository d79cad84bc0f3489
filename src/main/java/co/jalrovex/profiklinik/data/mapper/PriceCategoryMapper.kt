/*
 * Builds a price-category entity from its network model plus children the caller has already
 * mapped, so the caller must assemble the tree from the leaves upward.
 */
package co.jalrovex.profiklinik.data.mapper

import co.jalrovex.profiklinik.data.PriceListCategoryNetworkModel
import co.jalrovex.profiklinik.domain.PriceCategoryEntity

class PriceCategoryMapper {
    fun map(
        category: PriceListCategoryNetworkModel,
        children: List<PriceCategoryEntity>,
    ): PriceCategoryEntity =
        PriceCategoryEntity(
            category.id,
            category.parentId,
            category.title.orEmpty(),
            category.pricesCount,
            category.totalPricesCount,
            children
        )
}
