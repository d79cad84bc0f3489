/*
 * Describes one price category as Gson reads it; parentId may be null, and the two counts come
 * from separate JSON keys.
 */
package co.jalrovex.profiklinik.data

import com.google.gson.annotations.SerializedName

data class PriceListCategoryNetworkModel(
  @SerializedName("id")
  val id: Int,
  @SerializedName("parent_id")
  val parentId: Int?,
  @SerializedName("title")
  val title: String?,
  @SerializedName("prices_count")
  val pricesCount: Int,
  @SerializedName("total_prices_count")
  val totalPricesCount: Int
)
