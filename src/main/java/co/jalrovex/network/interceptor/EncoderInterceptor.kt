/*
 * Rewrites each request's URL so that its query travels as one base64 JSON parameter, then
 * continues down the chain. It keeps no state. It builds a fresh URL from the incoming one,
 * encodes the query into it and swaps it into a copy of the request. It proceeds with the chain's
 * existing stream allocation, stream and connection, so the chain must be a RealInterceptorChain.
 */
package co.jalrovex.network.interceptor

import android.util.Base64
import android.util.Log

import com.google.gson.JsonObject

import java.io.IOException

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class EncoderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain

        // The URL is rebuilt from the scheme, host, port and path only, and the original query is
        // replaced below.
        val urlBuilder = HttpUrl.Builder()

        val httpUrl = realChain.request().url()
        urlBuilder.scheme(httpUrl.scheme())
        urlBuilder.host(httpUrl.host())
        urlBuilder.port(httpUrl.port())

        httpUrl.pathSegments().forEach {
            urlBuilder.addPathSegment(it)
        }

        Log.d("RequestQuery", httpUrl.toString())
        // All query parameters are packed into a single base64-encoded JSON "_body" parameter
        if (httpUrl.querySize() != 0) {
            // A query that already has _body is treated as encoded, so only that value is kept and
            // any other parameters are dropped.
            if(!httpUrl.queryParameterNames().contains("_body")) {
                val bodyObject = JsonObject()
                httpUrl.queryParameterNames().forEach {
                    // Each name maps to its first value only, stored as a string; for ?id=7&q=a
                    // the object is {"id":"7","q":"a"}.
                    bodyObject.addProperty(it, httpUrl.queryParameter(it))
                }
                val base64body =
                    Base64.encodeToString(bodyObject.toString().toByteArray(), Base64.URL_SAFE)
                urlBuilder.addQueryParameter("_body", base64body)
            } else
                urlBuilder.addQueryParameter("_body", httpUrl.queryParameter("_body"))

        }

        // A URL with no query keeps no query at all, because no _body is added when querySize is
        // zero.
        val requestBuilder = realChain.request().newBuilder().url(urlBuilder.build())

        return realChain.proceed(
            requestBuilder.build(),
            realChain.streamAllocation(),
            realChain.httpStream(),
            realChain.connection()
        )
    }


}
