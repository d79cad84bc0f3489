/*
 * Holds the current authentication state, which is either Authorized with a non-null city and a
 * token or Unauthorized with an optional city. It also exposes an Observable of that state and
 * setters for the city and token.
 */
package co.jalrovex.core.data

import co.jalrovex.core.domain.CityEntity

import io.reactivex.Observable

interface PclAuthHolder {
    var authState: AuthState
    fun getAuthStateObservable(): Observable<AuthState>

    fun setCity(city: CityEntity?)

    fun setToken(token: String)

    fun clear()

    sealed class AuthState(
        open val city: CityEntity?
    ) {
        data class Authorized(
            override val city: CityEntity,
            val token: String
        ) : AuthState(city)


        data class Unauthorized(
            override val city: CityEntity?
        ) : AuthState(city)
    }
}
