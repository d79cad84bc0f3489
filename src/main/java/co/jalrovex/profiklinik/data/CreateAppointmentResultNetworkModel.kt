/*
 * Appointment-creation reply; its payment page URI may be null.
 */
package co.jalrovex.profiklinik.data

import com.google.gson.annotations.SerializedName

data class CreateAppointmentResultNetworkModel(
  @SerializedName("payment_page_uri")
  val paymentPageUri: String?
)
