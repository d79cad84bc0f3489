/*
 * Gson model of one appointment time slot, with start and end times kept as unparsed strings.
 */
package co.jalrovex.profiklinik.data

import com.google.gson.annotations.SerializedName

data class AppointmentDatetimeNetworkModel(
    @SerializedName("starts_at")
    val startsAt: String?,
    @SerializedName("ends_at")
    val endsAt: String?,
    @SerializedName("is_available")
    val isAvailable: Boolean
)
