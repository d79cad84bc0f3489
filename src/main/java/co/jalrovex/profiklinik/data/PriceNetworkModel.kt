/*
 * Describes one priced service with its category id, title, kind, price and an optional
 * appointment duration in seconds.
 */
package co.jalrovex.profiklinik.data

import com.google.gson.annotations.SerializedName

data class PriceNetworkModel(
  @SerializedName("id")
  val id: Int,
  @SerializedName("category_id")
  val categoryId: Int,
  @SerializedName("title")
  val title: String?,
  @SerializedName("kind")
  val kind: String?,
  @SerializedName("price")
  val price: Long,
  @SerializedName("appointment_duration_seconds")
  val appointmentDurationSeconds: Int?
)
