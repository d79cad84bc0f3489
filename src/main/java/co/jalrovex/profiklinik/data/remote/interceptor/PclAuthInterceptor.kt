/*
 * OkHttp interceptor that reads the shared PclAuthHolder on every request and adds a Bearer
 * Authorization header only while the state is Authorized. In any other state the request goes on
 * without that header.
 */
package co.jalrovex.profiklinik.data.remote.interceptor

import co.jalrovex.core.data.PclAuthHolder

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class PclAuthInterceptor(
    private val pclAuthHolder: PclAuthHolder
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val requestBuilder = realChain.request().newBuilder()

        val state = pclAuthHolder.authState
        if (state is PclAuthHolder.AuthState.Authorized) {
            val header = "Bearer ${state.token}"
            requestBuilder.addHeader("Authorization", header)
        }

        // Proceeds on the concrete chain with its own stream allocation, stream and connection, so
        // only the request object is replaced.
        return realChain.proceed(requestBuilder.build(), realChain.streamAllocation(), realChain.httpStream(), realChain.connection())
    }
}
