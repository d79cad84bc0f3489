/*
 * Implements the profile repository over a Retrofit API, local SharedPreferences flags and two
 * pieces of in-memory state: the last mapped profile and the last fetched clinic list. Network
 * responses are mapped into domain objects, some through the injected mappers and some inline.
 * Each successful profile load, fill or update pushes the lab screen flag into a subject that
 * observers read through clinicUpdateObservable. Logout and profile deletion push false into it.
 * The push token upload first loads the profile, so it also refreshes that cached state.
 */
package co.jalrovex.profiklinik.data.repository

import android.content.Context

import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.login.data.firebaseToken
import co.jalrovex.profiklinik.data.ProfileApi
import co.jalrovex.profiklinik.data.ProfileNetworkModel
import co.jalrovex.profiklinik.data.Sex
import co.jalrovex.profiklinik.data.mapper.AppointmentMapper
import co.jalrovex.profiklinik.data.mapper.ClinicMapper
import co.jalrovex.profiklinik.domain.Appointment
import co.jalrovex.profiklinik.domain.AppointmentStatus
import co.jalrovex.profiklinik.domain.Category
import co.jalrovex.profiklinik.domain.Clinic
import co.jalrovex.profiklinik.domain.Gender
import co.jalrovex.profiklinik.domain.OnlineAppointmentStatus
import co.jalrovex.profiklinik.domain.Profile
import co.jalrovex.profiklinik.domain.repository.ProfileRepository

import com.google.gson.JsonObject

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

import retrofit2.Retrofit

/**
 * All state lives in plain fields with no locking, so the caches hold whatever the most recently
 * finished request wrote.
 */
class ProfileDataRepository(
        private val appointmentMapper: AppointmentMapper,
        private val context: Context,
        private val schedulers: SchedulersProvider,
        private val clinicMapper: ClinicMapper,
        private val authHolder: PclAuthHolder,
        retrofit: Retrofit
) : ProfileRepository {

    /**
     * Carries whether the current clinic's lab has a screen available; because it is a
     * PublishSubject, subscribers only receive values emitted after they subscribe.
     */
    private val clinicUpdateSubject = PublishSubject.create<Boolean>().also { it.onNext(false) }
    private val api: ProfileApi = retrofit.create(ProfileApi::class.java)
    private val clinicsList = mutableListOf<Clinic>()
    private var profileInfo: Profile? = null

    override fun appointmentList(page: Int, online: Boolean?, relativeId: Int?): Single<List<Appointment>> {
        // The online flag picks the filter: true sends "online", false sends "regular", and null
        // sends "all".
        return api.appointmentsList(page, online?.let { if (it) "online" else "regular" } ?: "all", relativeId)
                .map {
                    it.items.orEmpty().map { a ->
                        val clinic = it.clinics.orEmpty().first { c -> c.id == a.clinicId }
                        val specialty = it.specialties.orEmpty().first { s -> s.id == a.specialtyId }
                        val doctor = it.doctors.orEmpty().first { d -> d.id == a.doctorId }
                        val status = it.statuses.orEmpty().first { s -> s.id == a.statusId }

                        Appointment(
                                id = a.id,
                                clinic = appointmentMapper.clinicMapper.map(clinic),
                                specialty = Category(
                                        id = specialty.id,
                                        name = specialty.name.orEmpty()
                                ),
                                doctor = appointmentMapper.doctorMapper.map(doctor),
                                status = AppointmentStatus(
                                        id = status.id,
                                        name = status.name.orEmpty()
                                ),
                                startsAt = ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(a.startsAt),
                                endsAt = ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(a.endsAt),
                                isPaid = a.isPaid,
                                videoChatToken = a.videoChatToken,
                                onlineAppointmentStatus = try {
                                    // The server string is upper-cased to match an enum constant;
                                    // an unknown name throws inside valueOf and is turned into
                                    // null by the catch below, as is a missing status.
                                    a.onlineAppointmentStatus?.let { state -> OnlineAppointmentStatus.valueOf(state.toUpperCase()) }
                                } catch (ex: Exception) {
                                    null
                                }
                        )
                    }
                }
    }

    override fun clinicUpdateObservable(): Observable<Boolean> {
        return clinicUpdateSubject.hide()
    }

    override fun clinicsList(): Observable<List<Clinic>> {
        // With an empty cache only the network result is emitted; otherwise cached copies are
        // emitted at once and the fresh list follows once the request completes.
        return if (clinicsList.isEmpty()) {
            clinics()
        } else {
            // Each cached clinic is emitted as a copy, so callers never hold the cached instances
            // themselves.
            Observable.concat(Observable.just(clinicsList.map { it.copy() }), clinics())
        }
    }

    /**
     * Maps every clinic item in response order. The cache is replaced only on success, so a failed
     * request leaves the previous list in place.
     */
    fun clinics(): Observable<List<Clinic>> {
        return api.clinicList()
                .map { it.items.orEmpty() }
                .toObservable()
                .flatMapIterable { it }
                .map(clinicMapper::map)
                .toList()
                .doOnSuccess {
                    clinicsList.clear()
                    clinicsList.addAll(it)
                }
                .toObservable()
    }

    /**
     * The Completable result is turned into a Single that emits the phone number passed in, not a
     * value from the server.
     */
    override fun completePhoneUpdate(phone: String, code: String): Single<String> {
        return api.completePhoneChange(JsonObject().also {
            it.addProperty("new_phone", phone)
            it.addProperty("code", code)
        })
                .toSingle { phone }
    }

    override fun getAppRateDialogShownTime(): Long {
        // Returns 0 when no time has been recorded yet.
        return context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
                .getLong("app_rate_shown_at", 0)
    }

    override fun currentClinic(): Single<Clinic> {
        return api.currentClinic().map(clinicMapper::map)
    }

    override fun profile(): Single<Profile> {
        return api.profile()
                .map(this::mapProfile)
                .doOnSuccess {
                    // True only when the clinic, its lab and the screen flag are all present and
                    // the flag is true; a missing clinic or lab gives false.
                    clinicUpdateSubject.onNext(it.clinic?.lab?.screenAvailable == true)
                    profileInfo = it
                }
    }

    /**
     * Holds the last profile mapped by profile, fillProfile or updateProfile, and stays null until
     * one of them succeeds.
     */
    override fun profileInfo(): Profile? {
        return profileInfo
    }

    override fun isAppRated(): Boolean {
        return context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
                .getBoolean("app_rated", false)
    }

    override fun isTelemedTermsAccepted(): Boolean {
        return context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
                .getBoolean("telemed_terms_accepted", false)
    }

    /**
     * Only the resend delay from the response reaches the caller.
     */
    override fun requestPhoneUpdateCode(phone: String): Single<Int> {
        return api.requestPhoneChangeCode(JsonObject().also {
            it.addProperty("new_phone", phone)
        })
                .map { it.resendDelay }
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    override fun setAppRated() {
        context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("app_rated", true)
                .apply()
    }

    override fun setTelemedTermsAccepted() {
        context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("telemed_terms_accepted", true)
                .apply()
    }

    override fun updateAppRateDialogShownTime(shownAt: Long) {
        context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
                .edit()
                .putLong("app_rate_shown_at", shownAt)
                .apply()
    }

    override fun deleteProfile(): Completable {
        return api.deleteProfile()
                .doOnComplete {
                    // Runs only if the deletion request completes; on error the flag is not reset.
                    clinicUpdateSubject.onNext(false)
                }
    }

    override fun logout(): Completable {
        return api.logout()
                .doOnComplete {
                    clinicUpdateSubject.onNext(false)
                }
    }

    /**
     * The fields are sent in the same shape as updateProfile, but every field here is required.
     */
    override fun fillProfile(clinicId: Int, firstName: String, lastName: String, middleName: String, birthday: DateTime, gender: Gender): Completable {
        return api.fillProfile(JsonObject().also {
            it.addProperty("clinic_id", clinicId)
            it.addProperty("first_name", firstName)
            it.addProperty("last_name", lastName)
            it.addProperty("middle_name", middleName)
            // The date is written as, for example, "1990.03.05" for 5 March 1990, which is the
            // same pattern mapProfile parses back.
            it.addProperty("birthday", birthday.toString("yyyy.MM.dd"))
            // The enum name is lower-cased, so Gender.MALE is sent as "male".
            it.addProperty("sex", gender.toString().toLowerCase())
        })
                .doOnSuccess {
                    // The flag is emitted from the raw response before mapping, so a later mapping
                    // error does not undo this emission.
                    clinicUpdateSubject.onNext(it.clinic?.lab?.screenAvailable == true)
                }
                .map(this::mapProfile)
                .doOnSuccess { profileInfo = it }
                .ignoreElement()
    }

    override fun updateProfile(clinicId: Int?, firstName: String?, lastName: String?, middleName: String?, birthday: DateTime?, gender: Gender?): Completable {
        return api.updateProfile(JsonObject().also {
            // Only non-null arguments are added, so the request carries just the fields the caller
            // wants changed.
            clinicId?.let { id -> it.addProperty("clinic_id", id) }
            firstName?.let { name -> it.addProperty("first_name", name) }
            lastName?.let { name -> it.addProperty("last_name", name) }
            middleName?.let { name -> it.addProperty("middle_name", name) }
            birthday?.let { date -> it.addProperty("birthday", date.toString("yyyy.MM.dd")) }
            gender?.let { sex -> it.addProperty("sex", sex.toString().toLowerCase()) }
        })
                .doOnSuccess {
                    clinicUpdateSubject.onNext(it.clinic?.lab?.screenAvailable == true)
                }
                .map(this::mapProfile)
                .doOnSuccess { profileInfo = it }
                .ignoreElement()
    }

    override fun updatePushTokenIfNeeded(): Completable {
        // Runs profile() on the IO scheduler, which also refreshes profileInfo and the clinic flag
        // as a side effect.
        val profileObservable = profile().subscribeOn(schedulers.io())
        val tokenObservable = firebaseToken()

        // An empty result means the stored token is already up to date
        return Single.zip(profileObservable, tokenObservable, BiFunction<Profile, String, String> { profile, token ->
            return@BiFunction if (token.isNotBlank() && token != profile.pushToken) {
                // A new token is uploaded only when it is non-blank and differs from the one
                // stored in the profile.
                token
            } else {
                ""
            }
        })
                .flatMapCompletable {
                    // A blank result finishes without any network call; an error from either
                    // source fails the Completable.
                    if (it.isBlank()) {
                        Completable.complete()
                    } else {
                        api.updatePushToken(JsonObject().also { json ->
                            json.addProperty("push_token", it)
                            // The platform is always reported as "android".
                            json.addProperty("mobile_os", "android")
                        })
                    }
                }
    }

    private fun mapProfile(profileNetwork: ProfileNetworkModel): Profile {
        // The city comes from the local auth state, not from the profile response.
        val authState = authHolder.authState
        return Profile(
                city = authState.city,
                clinic = profileNetwork.clinic?.let { clinicMapper.map(it) },
                // Keep digits only and strip the country prefix of an 11-digit number
                phone = profileNetwork.phone.orEmpty().replace("[^0-9]".toRegex(), "").replace("^[78](?=\\d{10}$)".toRegex(), ""),
                firstName = profileNetwork.firstName,
                lastName = profileNetwork.lastName,
                middleName = profileNetwork.middleName,
                birthday = profileNetwork.birthday?.let {
                    // A birthday that does not match the pattern throws here, and that error fails
                    // the calling stream.
                    return@let DateTimeFormat.forPattern("yyyy.MM.dd")
                            .parseDateTime(it)
                },
                gender = profileNetwork.sex?.let { if (it == Sex.MALE) Gender.MALE else Gender.FEMALE },
                pushToken = profileNetwork.pushToken
        )
    }
}
