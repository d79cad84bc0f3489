package co.jalrovex.profiklinik.domain.usecase

import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.domain.CityEntity

import java.util.concurrent.Callable

class AuthStateCallable(private val source: CitiesAuthMapper, private val list: List<CityEntity>) : Callable<PclAuthHolder.AuthState> {

    // An existing token with an unauthorized PCL state is moved over, bound to the first city
    @Throws(Exception::class)
    override fun call(): PclAuthHolder.AuthState {
        val token = source.source.authHolder.token
        return if (token != null) {
            if (source.source.pclAuthHolder.authState is PclAuthHolder.AuthState.Unauthorized) {
                // list.first() throws NoSuchElementException on an empty city list, which fails
                // the Single.
                source.source.pclAuthHolder.authState = PclAuthHolder.AuthState.Authorized(list.first(), token)
            }
            // An Authorized state is returned as it is.
            source.source.pclAuthHolder.authState
        } else {
            // Without a token the state is returned unchanged, whatever it is.
            source.source.pclAuthHolder.authState
        }
    }
}
