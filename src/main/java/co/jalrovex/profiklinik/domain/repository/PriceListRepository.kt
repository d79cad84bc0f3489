/*
 * Contract for the price list: categories, the prices within one category, and a paged text search
 * over prices.
 */
package co.jalrovex.profiklinik.domain.repository

import co.jalrovex.profiklinik.domain.PriceCategoryEntity
import co.jalrovex.profiklinik.domain.PriceEntity

import io.reactivex.Single

interface PriceListRepository {

    fun getCategories(): Single<List<PriceCategoryEntity>>

    fun getPrices(categoryId: Int): Single<List<PriceEntity>>

    fun searchPrices(query: String, page: Int): Single<List<PriceEntity>>
}
