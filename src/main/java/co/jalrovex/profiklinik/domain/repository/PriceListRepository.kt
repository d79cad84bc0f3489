package co.jalrovex.profiklinik.domain.repository

import co.jalrovex.profiklinik.domain.PriceCategoryEntity
import co.jalrovex.profiklinik.domain.PriceEntity

import io.reactivex.Single

interface PriceListRepository {

    fun getCategories(): Single<List<PriceCategoryEntity>>

    fun getPrices(category: Int): Single<List<PriceEntity>>

    /**
     * The search is scoped to one category rather than the whole price list.
     */
    fun searchPrices(query: String, category: Int): Single<List<PriceEntity>>
}
