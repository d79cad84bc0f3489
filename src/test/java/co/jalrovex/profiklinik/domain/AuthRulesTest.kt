/*
 * Checks the sign-in state rules with app-scope instances of PclAuthHolder and the older network
 * AuthHolder. One test records every state the holder emits across sign-in, a city change, setting
 * the token again and logout. The others set a token on AuthHolder and check what
 * MigrateAuthDataUseCase returns and writes, and when CheckIfNeedAlertAboutMisMigrationUseCase
 * answers true. Toothpick is reset after each test.
 */
package co.jalrovex.profiklinik.domain

import co.jalrovex.core.data.PclAuthHolder.AuthState
import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.domain.repository.CityRepository
import co.jalrovex.network.AuthHolder
import co.jalrovex.profiklinik.Backend
import co.jalrovex.profiklinik.data.repository.ProfileDataRepository
import co.jalrovex.profiklinik.domain.interactor.ProfileInteractor
import co.jalrovex.profiklinik.domain.repository.ProfileRepository
import co.jalrovex.profiklinik.domain.usecase.CheckIfNeedAlertAboutMisMigrationUseCase
import co.jalrovex.profiklinik.domain.usecase.MigrateAuthDataUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * The sign-in state rules, with the classes from App's scope: PclAuthHolder's states, the migration of the old app's
 * token (network.AuthHolder) and the alert about it.
 */
@RunWith(RobolectricTestRunner::class)
class AuthRulesTest {
    private lateinit var appScope: Scope
    private lateinit var holder: PclAuthHolder
    private lateinit var oldHolder: AuthHolder

    @Before
    fun setUp() {
        appScope = Toothpick.openScope(RuntimeEnvironment.getApplication())
        holder = appScope.getInstance(PclAuthHolder::class.java)
        oldHolder = appScope.getInstance(AuthHolder::class.java)
    }

    @After
    fun tearDown() = Toothpick.reset()

    /**
     * Each read fetches the list anew from CityRepository. The tests use the first two cities, and
     * destructuring throws if fewer are listed.
     */
    private val cities get() = appScope.getInstance(CityRepository::class.java).citiesList().blockingGet()

    @Test
    fun authStateFollowsCityTokenAndClear() {
        val app = RuntimeEnvironment.getApplication()
        val userScope = Toothpick.openScopes(app, "user_scope")
        userScope.installModules(object : Module() {
            init {
                bind(ProfileRepository::class.java).to(ProfileDataRepository::class.java).singletonInScope()
            }
        })
        val profile = userScope.getInstance(ProfileInteractor::class.java)
        val (first, second) = cities
        // Subscribed before sign-in, so every state from the first setCity onward is recorded.
        val states = holder.getAuthStateObservable().test()
        val token = Backend.signIn(app) // setCity(first), then setToken
        profile.updateCity(second.id).blockingAwait()
        holder.setToken(token)
        profile.logout().blockingAwait()
        // updateCity passes through Unauthorized(null) before Unauthorized(second), so changing
        // the city drops the token and it must be set again. Logout ends in Unauthorized(null).
        states.assertValues(
            AuthState.Unauthorized(first), AuthState.Authorized(first, token),
            AuthState.Unauthorized(null), AuthState.Unauthorized(second), AuthState.Authorized(second, token),
            AuthState.Unauthorized(null)
        )
        assertEquals(AuthState.Unauthorized(null), holder.authState)
    }

    @Test
    fun oldTokenMovesIntoPclAuthHolderWithTheFirstCity() {
        val migrate = appScope.getInstance(MigrateAuthDataUseCase::class.java)
        // With no old token, migration returns unauthorized with no city.
        assertEquals(AuthState.Unauthorized(null), migrate().blockingGet())

        oldHolder.token = "old-token"
        // An old token is moved in together with the first listed city, and that state is also
        // written to the holder.
        assertEquals(AuthState.Authorized(cities.first(), "old-token"), migrate().blockingGet())
        assertEquals(AuthState.Authorized(cities.first(), "old-token"), holder.authState)

        holder.setCity(cities[1])
        holder.setToken("new-token")
        // Once the holder has its own state, migration returns that state, even though the old
        // holder still has its token.
        assertEquals(AuthState.Authorized(cities[1], "new-token"), migrate().blockingGet())
    }

    @Test
    fun misMigrationAlertOnlyWithOldTokenAndSignedIn() {
        val check = appScope.getInstance(CheckIfNeedAlertAboutMisMigrationUseCase::class.java)
        holder.setCity(cities.first())
        holder.setToken("token")
        // No alert while signed in but with no old token.
        assertEquals(false, check().blockingGet())
        oldHolder.token = "old-token"
        // An old token while signed in turns the alert on.
        assertEquals(true, check().blockingGet())
        holder.clear()
        // After clear, the old token alone does not turn the alert on.
        assertEquals(false, check().blockingGet())
    }
}
