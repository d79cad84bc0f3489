/*
 * Orders appointment times by time of day only, ignoring the date, so 09:00 on any day sorts
 * before 10:00 on another.
 */
package co.jalrovex.profiklinik.data.mapper

import co.jalrovex.profiklinik.domain.AppointmentTime

import java.util.Comparator

import org.joda.time.DateTimeComparator

class AppointmentTimeComparator : Comparator<AppointmentTime> {
    override fun compare(first: AppointmentTime, second: AppointmentTime): Int =
            DateTimeComparator.getTimeOnlyInstance().compare(first.startsAt, second.startsAt)
}
