/*
 * Contract for doctor data: a stored doctor with its clinic, category and doctor lists,
 * appointment dates and appointment creation, mostly returned as RxJava Singles.
 */
package co.jalrovex.profiklinik.domain.repository

import co.jalrovex.profiklinik.domain.AppointmentDate
import co.jalrovex.profiklinik.domain.Category
import co.jalrovex.profiklinik.domain.Clinic
import co.jalrovex.profiklinik.domain.Doctor

import io.reactivex.Maybe
import io.reactivex.Single

import org.joda.time.DateTime

interface DoctorsRepository {

    /**
     * The nullable Pair lets callers get no doctor and clinic at all; putDoctor takes the same two
     * values.
     */
    fun getDoctor(): Pair<Doctor, Clinic>?

    fun putDoctor(doctor: Doctor, clinic: Clinic)

    fun getDoctorCategories(online: Boolean): Single<List<Category>>

    fun getDiagnosticCategories(): Single<List<Category>>

    fun getDoctors(categoryId: Int, onlyAvailable: Boolean, page: Int): Single<List<Doctor>>

    fun getAppointmentDatetimes(doctorId: Int): Single<List<AppointmentDate>>

    /**
     * relativeId may be null; the Maybe can complete empty instead of emitting a String.
     */
    fun createAppointment(
        doctorId: Int,
        relativeId: Int?,
        specialtyId: Int,
        startsAt: DateTime,
        endsAt: DateTime,
        comment: String,
        online: Boolean
    ): Maybe<String>
}
