/*
 * Holds one clinic as Gson reads it from the clinic list, current-clinic and profile responses.
 */
package co.jalrovex.profiklinik.data

import co.jalrovex.profiklinik.data.models.LabDto
import com.google.gson.annotations.SerializedName

/**
 * The email is private, so Gson fills it but other code cannot read it.
 */
data class ClinicNetworkModel(
  @SerializedName("id")
  val id: Int,
  @SerializedName("name")
  val name: String?,
  @SerializedName("email")
  private val email: String?,
  @SerializedName("phones")
  val phones: List<String>?,
  @SerializedName("address")
  val address: String?,
  @SerializedName("lab")
  val lab: LabDto?
)
