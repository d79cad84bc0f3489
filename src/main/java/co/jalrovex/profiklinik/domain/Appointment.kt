/*
 * Holds one appointment with its clinic, specialty, doctor, status and time span. The payment
 * flag, video chat token and online status may be null.
 */
package co.jalrovex.profiklinik.domain

import org.joda.time.DateTime

data class Appointment(
        val id: Int,
        val clinic: Clinic,
        val specialty: Category,
        val doctor: Doctor,
        val status: AppointmentStatus,
        val startsAt: DateTime,
        val endsAt: DateTime,
        val isPaid: Boolean?,
        val videoChatToken: String?,
        val onlineAppointmentStatus: OnlineAppointmentStatus?
)
