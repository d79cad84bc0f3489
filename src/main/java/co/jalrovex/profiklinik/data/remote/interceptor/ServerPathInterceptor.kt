/*
 * Rewrites every outgoing request so it goes to the host of the current city's serverPath. If no
 * city is set, it uses a fixed default URL instead. Only the host changes; the scheme, port, path
 * and query of the request URL stay as they were.
 */
package co.jalrovex.profiklinik.data.remote.interceptor

import android.util.Log

import co.jalrovex.profiklinik.data.auth.PclPrefsAuthHolder

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class ServerPathInterceptor(
    private val authHolder: PclPrefsAuthHolder
) : Interceptor {

    // Redirects the request to the host of the selected city's server
    override fun intercept(chain: Interceptor.Chain): Response {
        val urlString = authHolder.initAuthState().city?.serverPath ?: "https://app.medcenter.example/"
        // HttpUrl.parse returns null for a malformed serverPath, and requireNotNull then throws,
        // so that request fails.
        val baseUrl = requireNotNull(HttpUrl.parse(urlString))

        val realChain = chain as RealInterceptorChain
        val url = realChain.request().url().newBuilder().host(baseUrl.host()).build()
        Log.d("City", "Request url $url, city ${authHolder.initAuthState().city?.name}")

        return realChain.proceed(realChain.request().newBuilder().url(url).build(), realChain.streamAllocation(), realChain.httpStream(), realChain.connection())
    }
}
