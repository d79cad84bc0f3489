/*
 * Declares the Retrofit endpoints for the signed-in user: reading and editing the profile,
 * changing the phone, relatives, clinics, appointments, push token, logout and deletion. Calls
 * whose only outcome is success or failure return Completable; the others return Single with the
 * parsed body.
 */
package co.jalrovex.profiklinik.data

import co.jalrovex.login.data.CodeLifetimeEntity
import co.jalrovex.profiklinik.data.remote.models.RelativeDTO

import com.google.gson.JsonObject

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProfileApi {

  /**
   * relativeId is nullable; Retrofit drops a query parameter whose value is null, so passing null
   * sends no relative_id.
   */
  @GET("api/appointment/list")
  fun appointmentsList(
    @Query("page") page: Int,
    @Query("list_type") listType: String,
    @Query("relative_id") relativeId: Int?
  ): Single<BaseReponseModel<AppointmentNetworkModel>>

  @GET("api/clinic/list")
  fun clinicList(): Single<BaseReponseModel<ClinicNetworkModel>>

  /**
   * Finishes the phone change begun by requestPhoneChangeCode and reports only success or failure.
   */
  @POST("api/profile/change_phone/complete")
  fun completePhoneChange(
    @Body request: JsonObject
  ): Completable

  @GET("api/clinic/current")
  fun currentClinic(): Single<ClinicNetworkModel>

  @POST("api/profile/delete")
  fun deleteProfile(): Completable

  /**
   * Like updateProfile, it returns the profile as the server holds it after the change.
   */
  @POST("api/profile/fill")
  fun fillProfile(@Body request: JsonObject): Single<ProfileNetworkModel>

  @POST("api/auth/token/logout")
  fun logout(): Completable

  @GET("api/profile/me")
  fun profile(): Single<ProfileNetworkModel>

  @POST("api/profile/relative/create")
  fun registerRelative(@Body request: JsonObject): Single<RelativeDTO>

  @GET("api/profile/relative/list")
  fun relativesList(): Single<BaseReponseModel<RelativeDTO>>

  /**
   * First step of the phone change; the reply carries the code lifetime.
   */
  @POST("api/profile/change_phone/request_code")
  fun requestPhoneChangeCode(
    @Body request: JsonObject
  ): Single<CodeLifetimeEntity>

  @POST("api/profile/update")
  fun updateProfile(@Body request: JsonObject): Single<ProfileNetworkModel>

  /**
   * The body is built by the caller and nothing is returned beyond success or failure.
   */
  @POST("api/auth/update_push_token")
  fun updatePushToken(@Body request: JsonObject): Completable
}
