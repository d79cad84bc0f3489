/*
 * Drives sign-in through the dependency scopes alone, with no screen. setUp gives the app-scope
 * PclAuthHolder Backend's city, opens a login scope with LoginModule to get the LoginInteractor,
 * and opens a user scope that binds ProfileRepository. Each test requests an SMS code, confirms it
 * through the interactor's loginRepository, and then checks the holder's auth state; the success
 * case also fills the profile and reads it back. Toothpick is reset after each test, so every test
 * builds its scopes from nothing.
 */
package co.jalrovex.profiklinik.data.network

import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.domain.error.InputError
import co.jalrovex.login.domain.interactor.LoginInteractor
import co.jalrovex.login.presentation.navigation.LoginCallback
import co.jalrovex.login.toothpick.LoginModule
import co.jalrovex.network.error.NotActivated
import co.jalrovex.profiklinik.Backend
import co.jalrovex.profiklinik.data.repository.ProfileDataRepository
import co.jalrovex.profiklinik.domain.Gender
import co.jalrovex.profiklinik.domain.repository.ProfileRepository
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * Sign-in against the backend stand-in over HTTPS, through the login scope as AppPresenter opens it (LoginModule on the
 * app scope that App fills) and the user scope's ProfileRepository as UserFlowFragment binds it.
 */
@RunWith(RobolectricTestRunner::class)
class BackendSignInTest {
    private lateinit var holder: PclAuthHolder
    private lateinit var login: LoginInteractor
    private lateinit var userScope: Scope

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // The holder comes from the application scope, which the login and user scopes open under,
        // so the state it reports is the one the confirmation writes.
        holder = Toothpick.openScope(app).getInstance(PclAuthHolder::class.java)
        // Setting the city first makes the unauthorized state carry Backend.city, which the
        // failure test expects to be unchanged.
        holder.setCity(Backend.city)
        val loginScope = Toothpick.openScopes(app, "login_scope")
        // The callback is empty because the tests read results from the interactor's Singles and
        // the holder, not from navigation.
        loginScope.installModules(LoginModule(object : LoginCallback {
            override fun onSuccess() {}
        }))
        login = loginScope.getInstance(LoginInteractor::class.java)
        userScope = Toothpick.openScopes(app, "user_scope")
        userScope.installModules(object : Module() {
            init {
                // singletonInScope makes every getInstance in a test return the same repository.
                bind(ProfileRepository::class.java).to(ProfileDataRepository::class.java).singletonInScope()
            }
        })
    }

    @After
    fun tearDown() = Toothpick.reset()

    /** The confirmation waits for the Firebase token, which comes on the main looper. */
    private fun <T> Single<T>.await(): TestObserver<T> =
        test().also { o -> Backend.idleUntil { o.valueCount() + o.errorCount() > 0 } }

    @Test
    fun signInWithSmsCodeThenFillProfile() {
        val phone = Backend.newPhone()
        assertEquals(30, login.requestCode(phone).blockingGet())
        assertEquals(phone, login.phone)

        login.loginRepository.confirmCode(phone, Backend.smsCode(phone)).await().assertValue(true)
        // The cast fails the test unless confirmation authorized. The token is issued by the
        // server, so it is read back and then used to build the expected state.
        val token = (holder.authState as PclAuthHolder.AuthState.Authorized).token
        assertEquals(PclAuthHolder.AuthState.Authorized(Backend.city, token), holder.authState)

        val profiles = userScope.getInstance(ProfileRepository::class.java)
        // Before fillProfile runs, the new account has no profile, and profile() reports this as
        // NotActivated.
        profiles.profile().test().assertError(NotActivated::class.java)
        profiles.fillProfile(2, "Мария", "Сидорова", "Ивановна", DateTime(1985, 3, 9, 0, 0), Gender.FEMALE)
            .blockingAwait()
        val profile = profiles.profile().blockingGet()
        assertEquals(listOf("Мария", "Сидорова", "Ивановна", phone),
            listOf(profile.firstName, profile.lastName, profile.middleName, profile.phone))
        assertEquals(DateTime(1985, 3, 9, 0, 0), profile.birthday)
        assertEquals(Gender.FEMALE, profile.gender)
        assertEquals("Клиника на Океанском", profile.clinic!!.name)
        assertEquals(Backend.city, profile.city)
    }

    @Test
    fun badPhoneOrWrongCodeIsInputErrorOnItsField() {
        // A phone of this length is rejected as an InputError that names only the phone field.
        login.requestCode("91234").test().assertError { it is InputError && it.fields == listOf("phone") }

        val phone = Backend.newPhone()
        login.requestCode(phone).blockingGet()
        // Adds one to the real code and wraps it to four digits, so it always differs from the
        // real code: for example, 0420 becomes 0421 and 9999 becomes 0000.
        val wrong = "%04d".format((Backend.smsCode(phone).toInt() + 1) % 10000)
        login.loginRepository.confirmCode(phone, wrong).await()
            .assertError { it is InputError && it.fields == listOf("code") }
        // A wrong code writes no token, so the state stays Unauthorized with the city from setUp.
        assertEquals(PclAuthHolder.AuthState.Unauthorized(Backend.city), holder.authState)
    }
}
