/*
 * Builds the Retrofit instance from the injected OkHttpClient and the base URL qualified by
 * ServerPath. It uses Gson for bodies and an RxJava 2 call adapter, so service methods can return
 * Rx types.
 */
package co.jalrovex.network.toothpick

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProvider(
    private val okHttpClient: OkHttpClient,
    @ServerPath private val serverPath: String
) :
    Provider<Retrofit> {
    override fun get(): Retrofit {
        val gson: Gson = GsonBuilder().apply {
            // Keeps null fields in serialized JSON as explicit nulls instead of dropping them.
            serializeNulls()
        }.create()
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .baseUrl(serverPath)
            .build()
    }
}
