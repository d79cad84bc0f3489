/*
 * Runs the launcher AppActivity under Robolectric through start and sign-in by SMS code against
 * Backend. start only builds the activity; the helpers then wait for each login screen through
 * loginScreen, which looks inside LoginFragment's container, and type into masked fields one digit
 * at a time. Tests check the resulting auth state on the app-scope holder, the analytics events
 * and the saved preferences. tearDown resets Toothpick and RxJavaPlugins, because one test swaps
 * in a test scheduler.
 */
package co.jalrovex.profiklinik.login

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.sapereaude.maskedEditText.MaskedEditText
import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.data.PclAuthHolder.AuthState.Authorized
import co.jalrovex.login.presentation.city_selection.CitySelectionFragment
import co.jalrovex.login.presentation.main.LoginFragment
import co.jalrovex.login.presentation.phone.PhoneFragment
import co.jalrovex.profiklinik.Backend
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.presentation.global.AppActivity
import co.jalrovex.profiklinik.presentation.main.UserFlowFragment
import co.jalrovex.profiklinik.presentation.registration.RegistrationFragment
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.PicassoProvider
import com.yandex.metrica.YandexMetrica
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import toothpick.Toothpick
import java.io.File
import java.util.concurrent.TimeUnit

/** Start and sign-in by SMS code from the launcher AppActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the holder always comes from the current app scope, including after a reset.
     */
    private val holder get() = Toothpick.openScope(app.applicationContext).getInstance(PclAuthHolder::class.java)
    private lateinit var activity: AppActivity

    @After
    fun tearDown() {
        Toothpick.reset()
        // Undoes the computation scheduler swap, so later tests run real timers.
        RxJavaPlugins.reset()
    }

    @Test
    fun newUserSignsInThroughTheScreens() {
        // Cleared so that events from earlier tests cannot satisfy the checks below.
        YandexMetrica.events.clear()
        start()
        // The first start stores first_open in user_data and also reports it as an event.
        assertTrue(app.getSharedPreferences("user_data", 0).getBoolean("first_open", false))
        assertTrue("first_open" in YandexMetrica.events)
        pickCity()
        val phone = Backend.newPhone()
        requestCode(phone)
        type(R.id.etCode, Backend.smsCode(phone))
        assertTrue(Backend.idleUntil { mainScreen() is UserFlowFragment })
        assertTrue(holder.authState is Authorized)
        // pickCity taps the first of the two cities, and the stored name must match it.
        assertEquals("Владивосток", holder.authState.city?.name)
        assertTrue("login" in YandexMetrica.events)
        // A new account lands on registration inside the user flow.
        assertTrue(Backend.idleUntil {
            (mainScreen() as UserFlowFragment).childFragmentManager
                .findFragmentById(R.id.flUserFlowContainer) is RegistrationFragment
        })
    }

    @Test
    fun oldTokenIsMigratedOnStart() {
        val token = Backend.newAccount()
        // A token stored in app_data, with first_open already set, must come out as authorized
        // with Backend.city, and no first_open event is sent.
        app.getSharedPreferences("app_data", 0).edit().putString("token", token).commit()
        app.getSharedPreferences("user_data", 0).edit().putBoolean("first_open", true).commit()
        YandexMetrica.events.clear()
        start()
        assertTrue(Backend.idleUntil { mainScreen() is UserFlowFragment })
        assertEquals(Authorized(Backend.city, token), holder.authState)
        assertFalse("first_open" in YandexMetrica.events)
    }

    @Test
    fun wrongPhoneShowsItsError_backLeaves() {
        holder.setCity(Backend.city) // a stored city: the login flow opens at the phone screen
        start()
        assertTrue(Backend.idleUntil { loginScreen() is PhoneFragment })
        type(R.id.etPhone, "912345678")
        view<View>(R.id.btnSendCode).performClick()
        // The phone is rejected, the error shows on its own field, and the phone screen stays.
        assertTrue(Backend.idleUntil { view<TextInputLayout>(R.id.tilPhone).error == app.getString(R.string.phone_error) })
        assertTrue(loginScreen() is PhoneFragment)
        activity.onBackPressed()
        // With the city stored, there is no city screen behind the phone screen, so back finishes
        // the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongCodeShowsItsError_resendAfterCountdown_backGoesToPhone() {
        val clock = TestScheduler()
        // The countdown runs on the computation scheduler, so it moves only when clock is
        // advanced.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        start()
        pickCity()
        val phone = Backend.newPhone()
        requestCode(phone)
        val resend = view<TextView>(R.id.tvCodeResendDelay)
        val countdown = app.getString(R.string.login_code_resend_timer, "30")
        assertTrue(Backend.idleUntil { resend.text == countdown })
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        assertTrue(Backend.idleUntil { resend.text == app.getString(R.string.login_resend_code) })
        resend.performClick()
        assertTrue(Backend.idleUntil { resend.text == countdown })
        // The server log gets one line per code request for this phone with the 7 prefix, so the
        // resend made a second request.
        assertEquals(2, File(".stub/server.log").readLines().count { it.startsWith("SMS code for 7$phone: ") })
        // The real code plus one, wrapped and padded to four digits: for example, 0420 becomes
        // 0421 and 9999 becomes 0000.
        type(R.id.etCode, ((Backend.smsCode(phone).toInt() + 1) % 10000).toString().padStart(4, '0'))
        assertTrue(Backend.idleUntil { view<TextInputLayout>(R.id.tilCode).error == app.getString(R.string.code_error) })
        assertTrue(holder.authState !is Authorized)
        activity.onBackPressed()
        // Back from the code screen returns to the phone screen instead of leaving the activity.
        assertTrue(Backend.idleUntil { loginScreen() is PhoneFragment })
    }

    private fun start() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "co.jalrovex.profiklinik.com.squareup.picasso")
        // Unlike the other helpers, start only builds the activity; each test then waits on the
        // screen it expects.
        activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    }

    private fun pickCity() {
        // Waits for the city screen with both cities laid out before tapping the first one.
        assertTrue(Backend.idleUntil { loginScreen() is CitySelectionFragment && view<RecyclerView>(R.id.rvCities).childCount == 2 })
        view<RecyclerView>(R.id.rvCities).getChildAt(0).performClick()
        assertTrue(Backend.idleUntil { loginScreen() is PhoneFragment })
    }

    private fun requestCode(phone: String) {
        type(R.id.etPhone, phone)
        view<View>(R.id.btnSendCode).performClick()
        // The code field appears only after the code request succeeds.
        assertTrue(Backend.idleUntil { activity.findViewById<View>(R.id.etCode) != null })
    }

    /** Types digit by digit, as a person does, into a masked field. */
    private fun type(id: Int, digits: String) = digits.forEach { view<MaskedEditText>(id).append(it.toString()) }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun mainScreen() = activity.supportFragmentManager.findFragmentById(R.id.flMainContainer)

    /**
     * Null unless LoginFragment is the main screen; otherwise it returns the current fragment in
     * its container.
     */
    private fun loginScreen() =
        (mainScreen() as? LoginFragment)?.childFragmentManager?.findFragmentById(R.id.flLoginContainer)
}
