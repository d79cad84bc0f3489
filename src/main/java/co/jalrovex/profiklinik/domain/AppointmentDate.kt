/*
 * Groups the appointment time slots offered on a single date.
 */
package co.jalrovex.profiklinik.domain

import org.joda.time.DateTime

import java.util.ArrayList

data class AppointmentDate(
    val date: DateTime,
    val times: ArrayList<AppointmentTime>
)
