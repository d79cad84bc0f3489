/*
 * Adds a bearer token to each outgoing request when the holder has one. It then continues with the
 * chain's own stream allocation, stream and connection, so the chain must be a
 * RealInterceptorChain.
 */
package co.jalrovex.network.interceptor

import co.jalrovex.network.AuthHolder

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class AuthInterceptor(private val authHolder: AuthHolder) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain

        val requestBuilder = realChain.request().newBuilder()

        // With a null token the request goes on without an Authorization header.
        authHolder.token?.run {
            requestBuilder.addHeader("Authorization", "Bearer $this")
        }

        return realChain.proceed(
            requestBuilder.build(),
            realChain.streamAllocation(),
            realChain.httpStream(),
            realChain.connection()
        )
    }

}
