/*
 * Orders appointment dates by calendar day only, using Joda's date-only comparator, so different
 * times on one date compare equal.
 */
package co.jalrovex.profiklinik.data.mapper

import co.jalrovex.profiklinik.domain.AppointmentDate

import java.util.Comparator

import org.joda.time.DateTimeComparator

class AppointmentDateComparator : Comparator<AppointmentDate> {
    override fun compare(first: AppointmentDate, second: AppointmentDate): Int =
            DateTimeComparator.getDateOnlyInstance().compare(first.date, second.date)
}
