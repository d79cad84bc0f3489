/*
 * Describes the JSON envelope that the list endpoints return, read by Gson through the serialized
 * names.
 */
package co.jalrovex.profiklinik.data

import com.google.gson.annotations.SerializedName

/**
 * Every list is nullable, so callers must handle null for any key a response leaves out.
 */
data class BaseReponseModel<T>(
  @SerializedName("items")
  val items: List<T>?,
  @SerializedName("clinics")
  val clinics: List<ClinicNetworkModel>?,
  @SerializedName("specialties")
  val specialties: List<SpecialtyNetworkModel>?,
  @SerializedName("doctors")
  val doctors: List<DoctorNetworkModel>?,
  @SerializedName("statuses")
  val statuses: List<StatusNetworkModel>?
)
