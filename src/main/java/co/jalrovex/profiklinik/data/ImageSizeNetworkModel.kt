/*
 * Gson model of one image size, with url, width and height each bound to the JSON field of the
 * same name.
 */
package co.jalrovex.profiklinik.data

import com.google.gson.annotations.SerializedName

data class ImageSizeNetworkModel(
  @SerializedName("url")
  val url: String,
  @SerializedName("width")
  val width: Int,
  @SerializedName("height")
  val height: Int
)
