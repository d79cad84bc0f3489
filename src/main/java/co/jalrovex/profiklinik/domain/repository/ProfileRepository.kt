/*
 * Declares the profile operations the app relies on as Rx types or plain values. They cover
 * appointments, clinics, phone change, profile editing, app-rating and telemedicine-terms flags,
 * logout and deletion.
 */
package co.jalrovex.profiklinik.domain.repository

import co.jalrovex.profiklinik.domain.Appointment
import co.jalrovex.profiklinik.domain.Clinic
import co.jalrovex.profiklinik.domain.Gender
import co.jalrovex.profiklinik.domain.Profile

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import org.joda.time.DateTime

interface ProfileRepository {

    /**
     * With online and relativeId fixed, this has the page-to-Single shape that Paginator's request
     * factory takes.
     */
    fun appointmentList(page: Int, online: Boolean?, relativeId: Int?): Single<List<Appointment>>

    fun clinicUpdateObservable(): Observable<Boolean>

    fun clinicsList(): Observable<List<Clinic>>

    fun completePhoneUpdate(phone: String, code: String): Single<String>

    fun getAppRateDialogShownTime(): Long

    fun currentClinic(): Single<Clinic>

    fun profile(): Single<Profile>

    /**
     * Synchronous and nullable, unlike the Single returned by profile.
     */
    fun profileInfo(): Profile?

    fun isAppRated(): Boolean

    fun isTelemedTermsAccepted(): Boolean

    fun requestPhoneUpdateCode(phone: String): Single<Int>

    fun setAppRated()

    fun setTelemedTermsAccepted()

    fun updateAppRateDialogShownTime(shownAt: Long)

    fun deleteProfile(): Completable

    fun logout(): Completable

    fun fillProfile(clinicId: Int, firstName: String, lastName: String, middleName: String, birthday: DateTime, gender: Gender): Completable

    /**
     * Every argument is nullable here, while fillProfile requires all of them.
     */
    fun updateProfile(clinicId: Int?, firstName: String?, lastName: String?, middleName: String?, birthday: DateTime?, gender: Gender?): Completable

    fun updatePushTokenIfNeeded(): Completable
}
