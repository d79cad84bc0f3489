/*
 * Sits in the OkHttp chain and looks only at the response after the request has run. For status
 * 422 it reads a copy of the body, parses the first field's first error and picks an exception by
 * its code. Two codes also change shared state: invalid_token clears the auth holder and
 * not_activated signals the not-activated subject. Every other non-2xx status, 4xx included,
 * becomes a message-less InternalServerError.
 */
package co.jalrovex.network.interceptor

import android.util.Log

import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.domain.error.InputError
import co.jalrovex.core.presentation.ResourceManager
import co.jalrovex.core.toothpick.NotActivatedSubject
import co.jalrovex.network.error.AccessDenied
import co.jalrovex.network.error.InternalServerError
import co.jalrovex.network.error.InvalidToken
import co.jalrovex.network.error.NonUnique
import co.jalrovex.network.error.NotActivated
import co.jalrovex.network.error.TooManyConfirmations
import co.jalrovex.network.error.UnprocessableEntity
import co.jalrovex.profiklinik.R

import io.reactivex.subjects.Subject
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * Turns unsuccessful responses into typed IOExceptions, reports each to Sentry at INFO level,
 * closes the response and throws it. Successful responses pass through unchanged.
 */
class ErrorInterceptor(
    private val authHolder: PclAuthHolder,
    private val resourceManager: ResourceManager,
    @NotActivatedSubject private val notActivatedSubject: Subject<Boolean>
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            if (response.code() == 422) {

                // The whole body is buffered and the buffer is cloned, so reading the copy leaves
                // the source's bytes unconsumed.
                val bufferClone = response.body()?.source()?.run {
                    request(Long.MAX_VALUE)
                    buffer().clone()
                }
                val body = bufferClone?.run {
                    // The text is decoded with the platform default charset, not any charset the
                    // response declares.
                    readString(size(), Charset.defaultCharset())
                }
                Log.d("Network Error", body)

                val exception = try {
                    // Expected shape:
                    // {"error":{"email":[{"code":"non_unique","message":"Taken"}]}} gives
                    // errorType email and errorCode non_unique, which yields NonUnique("Taken");
                    // only the first field and its first entry are read.
                    val errorsObject = JSONObject(body).getJSONObject("error")
                    val errorType = errorsObject.names()[0].toString()
                    val errorCode = errorsObject.getJSONArray(errorType).getJSONObject(0)
                        .getString("code")
                    val errorMessage = errorsObject.getJSONArray(errorType).getJSONObject(0)
                        .getString("message")
                    // Whatever exception is chosen gets a cause chain: an IOException holding the
                    // raw body, whose own cause is the request method and URL joined by a colon.
                    when (errorCode) {
                        "invalid_token" -> {
                            // The holder is cleared before the throw, so the stored credentials
                            // are gone by the time callers see InvalidToken.
                            authHolder.clear()
                            InvalidToken(errorMessage)
                        }
                        "not_activated" -> {
                            // Subscribers learn of the inactive account as a side effect, on top
                            // of the thrown exception.
                            notActivatedSubject.onNext(true)
                            NotActivated(errorMessage)
                        }
                        "access_denied" -> {
                            AccessDenied(errorMessage)
                        }
                        "non_unique" -> {
                            NonUnique(errorMessage)
                        }
                        "too_many_confirmations" -> {
                            TooManyConfirmations(errorMessage)
                        }
                        "invalid_value" -> {
                            // InputError carries the field name (errorType, for example email),
                            // not the server message.
                            InputError(arrayListOf(errorType))
                        }
                        else -> {
                            UnprocessableEntity(errorMessage)
                        }
                    }.initCause(
                        IOException(body).initCause(
                            IOException(
                                response.request().method() + ":" + response.request()
                                    .url()
                            )
                        )
                    )
                } catch (e: JSONException) {
                    // Malformed JSON or missing keys land here. The message comes from the
                    // unknown_error resource, and the innermost cause also records the request
                    // body object.
                    UnprocessableEntity(resourceManager.getString(R.string.unknown_error)).initCause(
                        IOException(body).initCause(
                            IOException(
                                response.request().method() + ":" + response.request().url()
                                        + ":" + response.request().body()
                            )
                        )
                    )
                }
                // The event is reported with its full cause chain of body and URL, so the failure
                // can be traced later.
                Sentry.captureEvent(SentryEvent(exception).apply { level = SentryLevel.INFO })
                // Closing releases the connection, since the caller receives an exception instead
                // of the response.
                response.close()
                throw exception
            } else {
                // No body or status code is kept, so callers only learn that a non-422 failure
                // happened.
                val exception = InternalServerError()
                Sentry.captureEvent(SentryEvent(exception).apply { level = SentryLevel.INFO })
                response.close()
                throw exception
            }
        }
        return response
    }
}
