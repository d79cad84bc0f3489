/*
 * Configures the Toothpick bindings for networking: AuthHolder resolves to Prefs, the given server
 * path is bound as a String named by ServerPath, and OkHttpClient and Retrofit come from providers
 * that are built once per scope.
 */
package co.jalrovex.profiklinik.di

import co.jalrovex.network.AuthHolder
import co.jalrovex.network.Prefs
import co.jalrovex.network.toothpick.RetrofitProvider
import co.jalrovex.network.toothpick.ServerPath
import co.jalrovex.profiklinik.di.provider.PclOkHttpClientProvider

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import toothpick.config.Module

class PclNetworkModule(serverPath: String) : Module() {
    init {
        bind(AuthHolder::class.java).to(Prefs::class.java)
        // The name keeps this String binding apart from any other String injected in the same
        // scope.
        bind(String::class.java)
                .withName(ServerPath::class.java)
                .toInstance(serverPath)
        bind(OkHttpClient::class.java)
                .toProvider(PclOkHttpClientProvider::class.java)
                .providesSingletonInScope()
        bind(Retrofit::class.java)
                .toProvider(RetrofitProvider::class.java)
                .providesSingletonInScope()
    }
}
