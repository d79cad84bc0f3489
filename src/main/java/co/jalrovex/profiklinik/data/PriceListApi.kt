/*
 * Declares the Retrofit endpoints for the price list: categories, the prices of one category and
 * paged text search.
 */
package co.jalrovex.profiklinik.data

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface PriceListApi {

  @GET("api/prices/categories/list")
  fun priceCategories(): Single<BaseReponseModel<PriceListCategoryNetworkModel>>

  @GET("api/prices/list")
  fun priceList(@Query("category_id") id: Int): Single<BaseReponseModel<PriceNetworkModel>>

  /**
   * The query text is sent as given, and page picks which page of matches returns.
   */
  @GET("api/prices/search")
  fun searchPrices(
    @Query("query") query: String,
    @Query("page") page: Int
  ): Single<BaseReponseModel<PriceNetworkModel>>
}
