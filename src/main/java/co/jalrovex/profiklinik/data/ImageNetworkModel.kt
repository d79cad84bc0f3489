/*
 * Holds an image as a nullable list of its size variants.
 */
package co.jalrovex.profiklinik.data

import com.google.gson.annotations.SerializedName

data class ImageNetworkModel(
  @SerializedName("sizes")
  val sizes: List<ImageSizeNetworkModel>?
)
