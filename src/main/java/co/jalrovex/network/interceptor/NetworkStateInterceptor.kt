/*
 * Refuses to send requests while the device reports no active network, throwing NetworkUnavailable
 * before the chain proceeds. Otherwise the request passes through unchanged.
 */
package co.jalrovex.network.interceptor

import android.content.Context
import android.net.ConnectivityManager

import co.jalrovex.network.error.NetworkUnavailable

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class NetworkStateInterceptor(private val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain?): Response? {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // A network that is still connecting counts as available.
        val isNetworkAvailable =
            networkInfo != null && networkInfo.isConnectedOrConnecting
        if (!isNetworkAvailable) throw NetworkUnavailable()

        // A null chain yields a null response rather than an exception.
        return chain?.proceed(chain.request())
    }

}
