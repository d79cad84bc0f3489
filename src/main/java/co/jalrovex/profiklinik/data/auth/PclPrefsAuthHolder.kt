/*
 * Stores the login token and chosen city in private SharedPreferences and rebuilds an AuthState
 * from them on every read. The city is kept as Gson JSON of CityDto and mapped to CityEntity. A
 * missing token, or a missing or unreadable city, gives Unauthorized. Each write saves with apply
 * and then pushes the new state to a PublishSubject, so observers see only changes made after they
 * subscribe.
 */
package co.jalrovex.profiklinik.data.auth

import android.content.Context
import android.content.SharedPreferences

import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.data.PclAuthHolder.AuthState
import co.jalrovex.core.domain.CityEntity
import co.jalrovex.profiklinik.data.models.CityDto

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PclPrefsAuthHolder(
    context: Context,
    @JvmField val gson: Gson
) : PclAuthHolder {

    @JvmField
    val authStorage: SharedPreferences = context.getSharedPreferences(
        "pcl_app_data",
        Context.MODE_PRIVATE
    )

    @JvmField
    val authSubject: PublishSubject<AuthState> = PublishSubject.create()
    /**
     * Subscribers get only changes made after they subscribe, so read authState for the current
     * value.
     */
    override fun getAuthStateObservable(): Observable<AuthState> = authSubject.hide()

    /**
     * The getter rereads storage on each access, so it reflects writes made by any method here.
     */
    override var authState: AuthState
        get() = initAuthState()
        set(state) = saveAuthState(state)

    fun initAuthState(): AuthState {
        val token = authStorage.getString("token", null)
        val cityData = authStorage.getString("city", null)?.let {
            try {
                gson.fromJson(it, CityDto::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        }?.let {
            CityEntity(
                id = it.id,
                name = it.name,
                serverPath = it.serverPath
            )
        }

        // Authorized needs both values; a token with no city gives Unauthorized with a null city.
        return if (token != null && cityData != null) {
            AuthState.Authorized(
                token = token,
                city = cityData
            )
        } else {
            AuthState.Unauthorized(
                city = cityData
            )
        }
    }

    private fun saveAuthState(state: AuthState) {
        // Only Authorized states are accepted: the cast throws ClassCastException for any other
        // state, and it lets state.city be read below.
        authStorage
            .edit()
            .putString("token", (state as AuthState.Authorized).token)
            .apply()

        authStorage
            .edit()
            .putString("city", gson.toJson(
                CityDto(
                    id = state.city.id,
                    name = state.city.name,
                    serverPath = state.city.serverPath
                )
            ))
            .apply()

        // Emits the given state as is, not a copy reread from storage.
        authSubject.onNext(state)
    }

    override fun setCity(city: CityEntity?) {
        // Gson writes a null city as the JSON text null, which initAuthState reads back as no
        // city.
        authStorage
            .edit()
            .putString("city", gson.toJson(
                city?.let { CityDto(
                    id = it.id,
                    name = it.name,
                    serverPath = it.serverPath
                ) }
            ))
            .apply()

        authSubject.onNext(initAuthState())
    }

    override fun setToken(token: String) {
        authStorage
            .edit()
            .putString("token", token)
            .apply()

        authSubject.onNext(initAuthState())
    }

    /**
     * Removing both keys makes the emitted state Unauthorized with no city.
     */
    override fun clear() {
        authStorage
            .edit()
            .remove("token")
            .remove("city")
            .apply()

        authSubject.onNext(initAuthState())
    }
}
