/*
 * Retrofit POST endpoints that take JSON bodies: the code request yields a CodeLifetimeEntity, and
 * login completion yields a LoginInfoEntity.
 */
package co.jalrovex.login.data

import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {
    @POST("api/auth/request_code")
    fun requestLoginCode(@Body body: JsonObject): Single<CodeLifetimeEntity>

    @POST("api/auth/token/login")
    fun completeLogin(@Body body: JsonObject): Single<LoginInfoEntity>
}
