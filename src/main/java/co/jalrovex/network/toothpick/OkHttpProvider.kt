/*
 * Builds the OkHttpClient for dependency injection. The four interceptors come in through the
 * constructor. Each get() call assembles a new client with 60-second connect and read timeouts and
 * adds the interceptors in a fixed order.
 */
package co.jalrovex.network.toothpick

import co.jalrovex.network.interceptor.AuthInterceptor
import co.jalrovex.network.interceptor.EncoderInterceptor
import co.jalrovex.network.interceptor.ErrorInterceptor
import co.jalrovex.network.interceptor.NetworkStateInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient

class OkHttpProvider(
    private val encoderInterceptor: EncoderInterceptor,
    private val errorInterceptor: ErrorInterceptor,
    private val networkStateInterceptor: NetworkStateInterceptor,
    private val authInterceptor: AuthInterceptor
) : Provider<OkHttpClient> {
    override fun get(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            // Application interceptors run in the order they are added, so the encoder sees each
            // request first and each response last.
            addInterceptor(encoderInterceptor)
            addInterceptor(errorInterceptor)
            addInterceptor(networkStateInterceptor)
            addInterceptor(authInterceptor)
        }.build()
    }
}
