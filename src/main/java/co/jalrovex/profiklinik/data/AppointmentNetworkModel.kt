/*
 * Gson model of one appointment as the server sends it. The clinic, specialty, doctor and status
 * are plain integer ids, and times stay unparsed strings. Payment, the video-chat token and the
 * online status may be null.
 */
package co.jalrovex.profiklinik.data

import com.google.gson.annotations.SerializedName

data class AppointmentNetworkModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("clinic_id")
    val clinicId: Int,
    @SerializedName("specialty_id")
    val specialtyId: Int,
    @SerializedName("doctor_id")
    val doctorId: Int,
    @SerializedName("status_id")
    val statusId: Int,
    @SerializedName("starts_at")
    val startsAt: String?,
    @SerializedName("ends_at")
    val endsAt: String?,
    @SerializedName("is_paid")
    val isPaid: Boolean?,
    @SerializedName("video_chat_token")
    val videoChatToken: String?,
    @SerializedName("online_appointment_status")
    val onlineAppointmentStatus: String?
)
