/*
 * Turns a throwable into a user-facing message and passes it to the caller's callback. Known
 * network and server errors map to string resources. Three error types pass their own message
 * through. Anything else gets a generic unknown-error text.
 */
package co.jalrovex.network

import co.jalrovex.core.presentation.ResourceManager
import co.jalrovex.network.error.InternalServerError
import co.jalrovex.network.error.InvalidToken
import co.jalrovex.network.error.NetworkUnavailable
import co.jalrovex.network.error.NonUnique
import co.jalrovex.network.error.NotActivated
import co.jalrovex.network.error.TooManyConfirmations
import co.jalrovex.network.error.UnprocessableEntity
import co.jalrovex.profiklinik.R
import java.net.SocketTimeoutException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ErrorHandler @Inject constructor(private val resourceManager: ResourceManager) {
    
    fun proceed(error: Throwable, handler: (String) -> Unit) {
        // The stack trace is printed for every error before mapping, including errors that are
        // shown to the user.
        error.printStackTrace()
        when(error) {
            is InternalServerError -> {
                handler.invoke(resourceManager.getString(R.string.internal_server_error))
            }
            is NetworkUnavailable -> {
                handler.invoke(resourceManager.getString(R.string.network_unavailable))
            }
            is InvalidToken -> {
                handler.invoke(resourceManager.getString(R.string.invalid_token))
            }
            is SocketTimeoutException -> {
                handler.invoke(resourceManager.getString(R.string.socket_timeout))
            }
            is NotActivated -> {
                handler.invoke(resourceManager.getString(R.string.not_activated))
            }
            is NonUnique -> {
                // These three types carry server text that is shown as is instead of a fixed
                // resource string.
                handler.invoke(error.message!!)
            }
            is TooManyConfirmations -> {
                handler.invoke(error.message!!)
            }
            is UnprocessableEntity -> {
                handler.invoke(error.message!!)
            }
            else -> {
                handler.invoke(resourceManager.getString(R.string.unknown_error))
            }
        }
    }
}
