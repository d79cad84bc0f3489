/*
 * Builds the OkHttpClient that the network module hands out, using 60-second connect and read
 * timeouts and five interceptors that arrive through constructor injection. Toothpick calls get()
 * through the Provider interface. Each call builds a fresh client, and the singleton-in-scope
 * binding is what limits it to one instance.
 */
package co.jalrovex.profiklinik.di.provider

import co.jalrovex.network.interceptor.EncoderInterceptor
import co.jalrovex.network.interceptor.ErrorInterceptor
import co.jalrovex.network.interceptor.NetworkStateInterceptor
import co.jalrovex.profiklinik.data.remote.interceptor.PclAuthInterceptor
import co.jalrovex.profiklinik.data.remote.interceptor.ServerPathInterceptor

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import okhttp3.OkHttpClient

class PclOkHttpClientProvider @Inject constructor(
        private val encoderInterceptor: EncoderInterceptor,
        private val errorInterceptor: ErrorInterceptor,
        private val networkStateInterceptor: NetworkStateInterceptor,
        private val serverPathInterceptor: ServerPathInterceptor,
        private val pclAuthInterceptor: PclAuthInterceptor
) : Provider<OkHttpClient> {

    override fun get(): OkHttpClient {
        return OkHttpClient.Builder()
                .apply {
                    connectTimeout(60, TimeUnit.SECONDS)
                    readTimeout(60, TimeUnit.SECONDS)
                    // OkHttp runs application interceptors in the order they were added. A request
                    // passes through the encoder first and the server-path interceptor last, and
                    // responses travel back in reverse order.
                    addInterceptor(encoderInterceptor)
                    addInterceptor(errorInterceptor)
                    addInterceptor(networkStateInterceptor)
                    addInterceptor(pclAuthInterceptor)
                    addInterceptor(serverPathInterceptor)
                }
                .build()
    }
}
