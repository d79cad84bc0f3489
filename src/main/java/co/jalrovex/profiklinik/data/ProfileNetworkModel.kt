/*
 * Holds the user profile as Gson reads it: the current clinic, name parts, phone, birthday as a
 * raw string, sex and push token, all nullable.
 */
package co.jalrovex.profiklinik.data

import com.google.gson.annotations.SerializedName

data class ProfileNetworkModel(
  @SerializedName("clinic")
  val clinic: ClinicNetworkModel?,
  @SerializedName("first_name")
  val firstName: String?,
  @SerializedName("last_name")
  val lastName: String?,
  @SerializedName("middle_name")
  val middleName: String?,
  @SerializedName("phone")
  val phone: String?,
  @SerializedName("birthday")
  val birthday: String?,
  @SerializedName("sex")
  val sex: Sex?,
  @SerializedName("push_token")
  val pushToken: String?
)
