/*
 * Carries out phone login through LoginApi, which is built from the injected Retrofit. requestCode
 * posts the phone number and emits the server's resend delay. confirmCode first fetches a Firebase
 * token, then posts the phone number and code, and sends the token only when it is present. On
 * success it stores any returned auth token in the PclAuthHolder and emits whether the user is
 * new.
 */
package co.jalrovex.login.data.repository

import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.login.data.LoginApi
import co.jalrovex.login.data.firebaseToken
import co.jalrovex.login.domain.repository.LoginRepository

import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.Retrofit

class LoginDataRepository(
    private val authHolder: PclAuthHolder,
    private val schedulers: SchedulersProvider,
    retrofit: Retrofit
) : LoginRepository {
    private val loginApi = retrofit.create(LoginApi::class.java)
    
    override fun requestCode(phone: String): Single<Int> =
        loginApi.requestLoginCode(JsonObject().apply { addProperty("phone", phone) })
            .map { it.resendDelay }
    
    override fun confirmCode(
        phone: String,
        code: String
    ): Single<Any> =
        firebaseToken()
            .flatMap { token ->
                loginApi.completeLogin(
                    JsonObject().apply {
                        addProperty("phone", phone)
                        addProperty("code", code)
                        // A blank token means the Firebase lookup failed, so no push fields are
                        // sent.
                        if (token.isNotBlank()) {
                            addProperty("push_token", token)
                            addProperty("mobile_os", "android")
                        }
                    }
                ).subscribeOn(schedulers.io())
            }
            // PclAuthHolder takes the token through setToken; a null token is not stored.
            .doOnSuccess { it.token?.let(authHolder::setToken) }
            .map { it.newUser }
}
