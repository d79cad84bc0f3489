package co.jalrovex.profiklinik.domain.usecase

import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.domain.CityEntity

import java.util.concurrent.Callable

class AuthStateCallable(private val mapper: CitiesAuthMapper, private val cities: List<CityEntity>) : Callable<PclAuthHolder.AuthState> {

    // An existing token with an unauthorized PCL state is moved over, bound to the first city
    @Throws(Exception::class)
    override fun call(): PclAuthHolder.AuthState {
        val token = mapper.useCase.authHolder.token
        return if (token != null) {
            if (mapper.useCase.pclAuthHolder.authState is PclAuthHolder.AuthState.Unauthorized) {
                // cities.first() throws NoSuchElementException on an empty city list, which fails
                // the Single.
                mapper.useCase.pclAuthHolder.authState = PclAuthHolder.AuthState.Authorized(cities.first(), token)
            }
            // An Authorized state is returned as it is.
            mapper.useCase.pclAuthHolder.authState
        } else {
            // Without a token the state is returned unchanged, whatever it is.
            mapper.useCase.pclAuthHolder.authState
        }
    }
}
