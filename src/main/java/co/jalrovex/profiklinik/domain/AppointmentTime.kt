/*
 * Gives one slot's start and end times and whether it can be booked.
 */
package co.jalrovex.profiklinik.domain

import org.joda.time.DateTime

data class AppointmentTime(
        val startsAt: DateTime,
        val endsAt: DateTime,
        val isAvailable: Boolean
)
