/*
 * Backs the doctor-booking features with a Retrofit API and local storage. Category and doctor
 * lists come from paged API responses, turned into domain objects, with categories sorted by name.
 * Appointment slots come from a settings call that gives the booking horizon in days. That horizon
 * is split into windows of up to seven days, every window is fetched, and the slots are grouped by
 * calendar day. A chosen doctor and clinic are kept as Gson JSON in SharedPreferences, and
 * getDoctor returns null until putDoctor has stored both.
 */
package co.jalrovex.profiklinik.data.repository

import android.content.Context

import co.jalrovex.core.toothpick.RFC3339
import co.jalrovex.profiklinik.data.DoctorsApi
import co.jalrovex.profiklinik.data.SpecialtyType
import co.jalrovex.profiklinik.data.mapper.AppointmentDateMapper
import co.jalrovex.profiklinik.data.mapper.DoctorMapper
import co.jalrovex.profiklinik.domain.AppointmentDate
import co.jalrovex.profiklinik.domain.AppointmentTime
import co.jalrovex.profiklinik.domain.Category
import co.jalrovex.profiklinik.domain.Clinic
import co.jalrovex.profiklinik.domain.Doctor
import co.jalrovex.profiklinik.domain.repository.DoctorsRepository

import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.Maybe
import io.reactivex.Single

import org.joda.time.DateTime
import org.joda.time.DateTimeComparator
import org.joda.time.format.ISODateTimeFormat

import retrofit2.Retrofit

class DoctorsDataRepository(private val gson: Gson,
                            private val context: Context,
                            private val appointmentDateMapper: AppointmentDateMapper,
                            private val doctorMapper: DoctorMapper,
                            @RFC3339 private val rfc3339: String,
                            retrofit: Retrofit) : DoctorsRepository {

    private val api = retrofit.create(DoctorsApi::class.java)

    /**
     * The advance-booking horizon in days, paired with the time it was fetched. It is null until
     * the first settings call succeeds and is shared by all calls to getAppointmentDatetimes.
     */
    private var appointmentAvailablePeriod: Pair<DateTime, Int>? = null

    override fun getDiagnosticCategories(): Single<List<Category>> {
        // Not limited to online consultants. Results are sorted by name with
        // case-sensitive String comparison.
        return api.specialtyList(SpecialtyType.DIAGNOSTIC, false)
                .map { it.items.orEmpty() }
                .toObservable()
                .flatMapIterable { it }
                .map { Category(id = it.id, name = it.name.orEmpty()) }
                .toSortedList { lCategory, rCategory -> lCategory.name.compareTo(rCategory.name) }
    }

    /**
     * Same pipeline as getDiagnosticCategories, but the online flag is passed through to the API.
     * Names are sorted with case-sensitive comparison, so "Zz" comes before "aa".
     */
    override fun getDoctorCategories(online: Boolean): Single<List<Category>> {
        return api.specialtyList(SpecialtyType.DOCTOR, online)
                .map { it.items.orEmpty() }
                .toObservable()
                .flatMapIterable { it }
                .map { Category(id = it.id, name = it.name.orEmpty()) }
                .toSortedList { lCategory, rCategory ->
                    lCategory.name.compareTo(rCategory.name)
                }
    }

    /**
     * A missing items list gives an empty result, not an error. Doctors keep the order the API
     * returns them in.
     */
    override fun getDoctors(categoryId: Int, onlyAvailable: Boolean, page: Int): Single<List<Doctor>> {
        return api.doctorsList(categoryId, page, onlyAvailable)
                .map { it.items.orEmpty() }
                .toObservable()
                .flatMapIterable { it }
                .map { doctorMapper.map(it) }
                .toList()
    }

    override fun getAppointmentDatetimes(doctorId: Int): Single<List<AppointmentDate>> {
        // Taken once so that every window is offset from the same instant. The cache-age check
        // builds its own fresh DateTime.
        val now = DateTime()
        // The cached period is reused for ten minutes before settings are requested again
        return (appointmentAvailablePeriod?.takeIf { Math.abs(DateTime().minus(it.first.millis).millis) < 600000 }?.second?.let { Single.just(it) } ?: api.settings().map { it.appointmentAvailableOnDaysInAdvance }.doOnSuccess { appointmentAvailablePeriod = DateTime() to it })
                .map {
                    val periods = mutableListOf<Pair<DateTime, Int>>()

                    // Example: a horizon of 17 days gives two full windows starting at now and
                    // now+7 days. Then 17 % 7 = 3 adds a third window at now+14 days covering 3
                    // days. A horizon of 0 gives no windows, so the result is an empty list.
                    for (i in 0 until it / 7) {
                        periods.add(now.plusDays(i * 7) to 7)
                    }

                    if (it % 7 > 0) {
                        periods.add(now.plusDays(periods.size * 7) to it % 7)
                    }

                    periods
                }
                .toObservable()
                .flatMapIterable { it }
                .flatMap(
                        { api.availableDatetimes(doctorId, it.first.toString(rfc3339), it.second).map { it.items.orEmpty() }.toObservable().flatMapIterable { it } },
                        false,
                        Int.MAX_VALUE)
                .toList()
                .map {
                    // The window requests run concurrently with no cap, so slots arrive in any
                    // order. The sort below fixes that. A failure in any single window fails the
                    // whole Single.
                    val appointmentDates = mutableListOf<AppointmentDate>()
                    it.forEach { model ->
                        val date = ISODateTimeFormat.dateTimeParser().parseDateTime(model.startsAt)
                        // The day key is parsed without keeping the offset, so it is in the
                        // default time zone. Slots are grouped by calendar day in that zone, and
                        // the first slot seen for a day creates its entry.
                        if (!appointmentDates.any { DateTimeComparator.getDateOnlyInstance().compare(date, it.date) == 0 }) {
                            appointmentDates += AppointmentDate(date = date, times = arrayListOf())
                        }

                        // This always finds an entry, because the step above has just ensured one
                        // exists. Start and end times keep the offset from the string.
                        appointmentDates.find { DateTimeComparator.getDateOnlyInstance().compare(date, it.date) == 0 }?.let { appointmentDate ->
                            val startsAt = ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(model.startsAt)
                            val endsAt = ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(model.endsAt)
                            appointmentDate.times.add(AppointmentTime(startsAt = startsAt, endsAt = endsAt, isAvailable = model.isAvailable))
                        }
                    }

                    // Days are sorted ascending, then the slots within each day by start time.
                    appointmentDates.sortWith(compareBy<AppointmentDate> { it.date })
                    appointmentDates.forEach { it.times.sortWith(compareBy<AppointmentTime> { it.startsAt }) }

                    appointmentDates.toList()
                }
    }

    override fun createAppointment(doctorId: Int, relativeId: Int?, specialtyId: Int, startsAt: DateTime, endsAt: DateTime, comment: String, online: Boolean): Maybe<String> {
        // The request body uses snake_case keys and RFC3339-formatted times. The result completes
        // empty when the response has a null or blank paymentPageUri; otherwise it emits that URI.
        return api.createAppointment(JsonObject().apply {
            addProperty("starts_at", startsAt.toString(rfc3339))
            addProperty("ends_at", endsAt.toString(rfc3339))
            addProperty("doctor_id", doctorId)
            addProperty("specialty_id", specialtyId)
            addProperty("comment", comment)
            addProperty("type", if (online) "online" else "regular")

            // The relative_id key is left out of the body entirely when relativeId is null.
            if (relativeId != null) {
                addProperty("relative_id", relativeId)
            }

        }).flatMapMaybe { when {it.paymentPageUri.isNullOrBlank() -> Maybe.empty() else -> Maybe.just(it.paymentPageUri) } }
    }

    override fun getDoctor(): Pair<Doctor, Clinic>? {
        // Both values are read from the private "doctor_data" preferences file. Gson
        // deserialisation only happens when both keys are present.
        val doctorJson = context.getSharedPreferences("doctor_data", Context.MODE_PRIVATE).getString("doctor", null)
        val clinicJson = context.getSharedPreferences("doctor_data", Context.MODE_PRIVATE).getString("clinic", null)

        if (doctorJson != null && clinicJson != null) {
            return Pair(gson.fromJson(doctorJson, Doctor::class.java), gson.fromJson(clinicJson, Clinic::class.java))
        } else {
            return null
        }
    }

    override fun putDoctor(doctor: Doctor, clinic: Clinic) {
        val doctorJson = gson.toJson(doctor)
        val clinicJson = gson.toJson(clinic)

        // Both keys are written in one edit. apply() commits asynchronously, so nothing reports
        // whether the write succeeded.
        val editor = context.getSharedPreferences("doctor_data", Context.MODE_PRIVATE).edit()
        editor.putString("doctor", doctorJson)
        editor.putString("clinic", clinicJson)
        editor.apply()
    }
}
