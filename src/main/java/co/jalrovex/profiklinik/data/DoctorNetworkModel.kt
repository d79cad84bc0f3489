/*
 * Describes one doctor as the doctor list returns it, with nullable name parts, description, image
 * sizes and online consultation price.
 */
package co.jalrovex.profiklinik.data

import com.google.gson.annotations.SerializedName

/**
 * Phone and email are private, so Gson sets them but nothing outside the class reads them; id is
 * the only non-null field.
 */
data class DoctorNetworkModel(
  @SerializedName("id")
  val id: Int,
  @SerializedName("first_name")
  val firstName: String?,
  @SerializedName("middle_name")
  val middleName: String?,
  @SerializedName("last_name")
  val lastName: String?,
  @SerializedName("nickname")
  val nickname: String?,
  @SerializedName("phone")
  private val phone: String?,
  @SerializedName("email")
  private val email: String?,
  @SerializedName("description")
  val description: String?,
  @SerializedName("image")
  val image: ImageNetworkModel?,
  @SerializedName("online_consult_price")
  val onlineConsultPrice: Long?
)
