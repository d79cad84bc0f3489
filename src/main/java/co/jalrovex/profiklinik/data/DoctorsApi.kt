/*
 * Declares the Retrofit endpoints for booking: settings, specialties, doctors, free appointment
 * times and appointment creation, each returning one RxJava result.
 */
package co.jalrovex.profiklinik.data

import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DoctorsApi {

  /**
   * Asks for free times for one doctor across dayCount days starting at dateFrom, which is sent as
   * the caller formatted it.
   */
  @GET("api/appointment/get_available_datetimes")
  fun availableDatetimes(
    @Query("doctor_id") doctorId: Int,
    @Query("date_from") dateFrom: String,
    @Query("day_count") dayCount: Int
  ): Single<BaseReponseModel<AppointmentDatetimeNetworkModel>>

  /**
   * The JSON body is sent exactly as the caller built it.
   */
  @POST("api/appointment/create")
  fun createAppointment(@Body request: JsonObject): Single<CreateAppointmentResultNetworkModel>

  @GET("api/doctor/list")
  fun doctorsList(
    @Query("specialty_id") specialtyId: Int,
    @Query("page") page: Int,
    @Query("only_online_consultants") onlyOnlineConsultants: Boolean
  ): Single<BaseReponseModel<DoctorNetworkModel>>

  @GET("api/settings")
  fun settings(): Single<SettingsNetworkModel>

  @GET("api/doctor/specialty/list")
  fun specialtyList(
    @Query("type") type: SpecialtyType,
    @Query("only_online_consultants") onlyOnlineConsultants: Boolean
  ): Single<BaseReponseModel<SpecialtyNetworkModel>>
}
