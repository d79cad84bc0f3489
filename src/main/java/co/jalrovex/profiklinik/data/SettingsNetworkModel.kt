/*
 * Holds server settings: how many days ahead appointments may be booked.
 */
package co.jalrovex.profiklinik.data

import com.google.gson.annotations.SerializedName

data class SettingsNetworkModel(
  @SerializedName("appointment_available_on_days_in_advance")
  val appointmentAvailableOnDaysInAdvance: Int
)
