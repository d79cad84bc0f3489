/*
 * Loads price categories and prices through a Retrofit API and maps the network models into domain
 * entities. getCategories turns the flat category list into a tree under one synthetic root,
 * building each subtree recursively with mapCategory. getPrices and searchPrices convert each item
 * with PriceMapper. A missing items list is treated as empty in all three calls.
 */
package co.jalrovex.profiklinik.data.repository

import co.jalrovex.core.presentation.ResourceManager
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.data.PriceListApi
import co.jalrovex.profiklinik.data.PriceListCategoryNetworkModel
import co.jalrovex.profiklinik.data.mapper.PriceCategoryMapper
import co.jalrovex.profiklinik.data.mapper.PriceMapper
import co.jalrovex.profiklinik.domain.PriceCategoryEntity
import co.jalrovex.profiklinik.domain.PriceEntity
import co.jalrovex.profiklinik.domain.repository.PriceListRepository

import io.reactivex.Single

import retrofit2.Retrofit

class PriceListDataRepository(private val priceCategoryMapper: PriceCategoryMapper,
                              private val priceMapper: PriceMapper,
                              private val resourceManager: ResourceManager,
                              retrofit: Retrofit
) : PriceListRepository {

    private val api: PriceListApi = retrofit.create(PriceListApi::class.java)

    override fun getCategories(): Single<List<PriceCategoryEntity>> {
        // Categories with a null parentId become the children of a single root with id 0 and the
        // localized price_list title. The root's count is the sum of their totalPricesCount
        // values, and its children are sorted by title. An empty response still yields that root,
        // with a count of 0 and no children.
        return api.priceCategories()
            .map { it.items.orEmpty() }
            .map { networkCategories ->
                networkCategories
                    .filter { it.parentId == null }
                    .map { mapCategory(it, networkCategories) }
                    .let { categories ->
                        listOf(
                            PriceCategoryEntity(0, null,
                                resourceManager.getString(R.string.price_list), 0,
                                categories.fold(0) { acc, category -> acc + category.totalPricesCount },
                                categories.sortedBy { it.title })
                        )
                    }
            }
    }

    /**
     * Scans the whole flat list for entries whose parentId equals this category's id and recurses
     * into each of them, sorting children by title. A leaf is mapped with an empty child list.
     */
    fun mapCategory(networkCategory: PriceListCategoryNetworkModel,
                    networkCategories: List<PriceListCategoryNetworkModel>): PriceCategoryEntity {

        return networkCategories
            .filter { it.parentId == networkCategory.id }
            .let { children ->
                if (children.isEmpty()) priceCategoryMapper.map(networkCategory, emptyList())
                else priceCategoryMapper.map(networkCategory, children
                    .map { mapCategory(it, networkCategories) }
                    .sortedBy { it.title })
            }
    }

    override fun getPrices(categoryId: Int): Single<List<PriceEntity>> {
        // Fetches the prices of one category. searchPrices below passes the query and page number
        // straight to the API and maps the results the same way.
        return api.priceList(categoryId)
            .map { it.items.orEmpty() }
            .map { prices ->
                prices.map { priceMapper.map(it) }
            }
    }

    override fun searchPrices(query: String, page: Int): Single<List<PriceEntity>> {
        return api.searchPrices(query, page)
            .map { it.items.orEmpty() }
            .map { prices ->
                prices.map { priceMapper.map(it) }
            }
    }
}
