/*
 * Tests the personal cabinet after signing in through Backend and opening the Profile menu item:
 * the visits list, the clinic picker, the two-step phone change, and logout and deletion. start
 * can run extra server setup before launch, so screens load that data on first fetch. profile()
 * turns the cabinet pager to page 2 and waits until the phone field is filled. Server-side results
 * are read back with me(), which uses the token saved by start.
 */
package co.jalrovex.profiklinik.personal

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import br.com.sapereaude.maskedEditText.MaskedEditText
import co.jalrovex.login.presentation.main.LoginFragment
import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.domain.CityEntity
import co.jalrovex.profiklinik.Backend
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.presentation.global.AppActivity
import co.jalrovex.profiklinik.presentation.main.DrawerFragment
import co.jalrovex.profiklinik.presentation.main.UserFlowFragment
import co.jalrovex.profiklinik.presentation.personal.PersonalCabinetFragment
import co.jalrovex.profiklinik.presentation.personal.profile.ProfileFragment
import co.jalrovex.profiklinik.presentation.personal.profile.phone.PhoneUpdateCodeFragment
import co.jalrovex.profiklinik.presentation.personal.profile.phone.PhoneUpdateFragment
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.squareup.picasso.PicassoProvider
import io.reactivex.plugins.RxJavaPlugins
import java.net.UnknownHostException
import java.time.OffsetDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import toothpick.Toothpick

/** The personal cabinet's visits and profile tabs in the signed-in app, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    private lateinit var controller: ActivityController<AppActivity>
    /**
     * Set by start; me and book send it with their requests.
     */
    private lateinit var token: String
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = Toothpick.reset()

    /**
     * before runs after sign-in and before the activity exists, so the data it creates is there
     * when the screens first load.
     */
    private fun start(before: () -> Unit = {}) {
        token = Backend.signIn(app)
        before()
        Robolectric.setupContentProvider(PicassoProvider::class.java, "co.jalrovex.profiklinik.com.squareup.picasso")
        controller = Robolectric.buildActivity(AppActivity::class.java).setup().visible()
        assertTrue(Backend.idleUntil { flow() is DrawerFragment && flow()!!.isResumed })
        // Acts like a tap on the drawer menu's Profile item.
        flow()!!.requireView().findViewById<NavigationView>(R.id.nvMenu).menu.performIdentifierAction(R.id.itemProfile, 0)
        assertTrue(Backend.idleUntil { cabinet()?.view != null })
    }

    private fun root() = controller.get().supportFragmentManager.findFragmentById(R.id.flMainContainer)
    private fun flow() = (root() as? UserFlowFragment)?.childFragmentManager?.findFragmentById(R.id.flUserFlowContainer)
    /**
     * Null unless the tab shown now has a PersonalCabinetFragment as its root.
     */
    private fun cabinet() = flow()?.childFragmentManager?.fragments?.lastOrNull { !it.isHidden && it.tag != null }
        ?.childFragmentManager?.findFragmentById(R.id.flContainer) as? PersonalCabinetFragment

    /**
     * Returns the first cabinet child of type T. With T = Fragment this is the first page of any
     * type, which visitsTabShowsBookedVisit treats as the visits list.
     */
    private inline fun <reified T : Fragment> page(): T? = cabinet()?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()

    private fun profile(): ProfileFragment {
        cabinet()!!.requireView().findViewById<ViewPager2>(R.id.vpProfile).setCurrentItem(2, false)
        // A non-empty phone field shows that the profile data is bound, not only that the view
        // exists.
        assertTrue(Backend.idleUntil { page<ProfileFragment>()?.view?.findViewById<MaskedEditText>(R.id.etPhone)?.text?.isNotEmpty() == true })
        return page()!!
    }

    /**
     * Throws on an error reply, which endsInLoginFlow relies on to detect the revoked token.
     */
    private fun me() = Backend.post("api/profile/me", JsonObject(), token)

    /**
     * The dialog must be a non-null AlertDialog, or the cast throws.
     */
    private fun confirm(dialog: Dialog?) {
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Requires both the local result (LoginFragment at the root) and the server result (the old
     * token rejected with invalid_token).
     */
    private fun endsInLoginFlow() {
        assertTrue(Backend.idleUntil { root() is LoginFragment })
        assertTrue(runCatching { me() }.exceptionOrNull()!!.message!!.contains("invalid_token"))
    }

    @Test
    fun visitsTabShowsBookedVisit() {
        start { book() }
        assertTrue(Backend.idleUntil {
            // The first row's tvName must name the specialty prefix and the doctor of the visit
            // booked in start.
            page<Fragment>()?.view?.findViewById<RecyclerView>(R.id.rvHistory)
                ?.findViewById<TextView>(R.id.tvName)?.text?.let { it.startsWith("Терапевт: ") && it.contains("Иванова") } == true
        })
    }

    /**
     * Requests doctor 1's datetimes for 7 days from now, keeps those marked is_available, and
     * books a regular visit at a random one. random() throws if there are none.
     */
    private fun book() {
        val slots = Backend.post("api/appointment/get_available_datetimes", JsonObject().apply {
            addProperty("doctor_id", 1); addProperty("date_from", OffsetDateTime.now().toString()); addProperty("day_count", 7)
        }, token).getAsJsonArray("items").map { it.asJsonObject }.filter { it["is_available"].asBoolean }
        Backend.post("api/appointment/create", JsonObject().apply {
            addProperty("doctor_id", 1); addProperty("specialty_id", 1); addProperty("type", "regular")
            addProperty("starts_at", slots.random()["starts_at"].asString)
        }, token)
    }

    @Test
    fun pickedClinicIsSaved() {
        start()
        profile().requireView().findViewById<AppCompatEditText>(R.id.etClinic).performClick()
        assertTrue(Backend.idleUntil { latestPopupList() != null })
        // Index 1 is the second entry in the list, which the test expects to be saved as clinic id
        // 2.
        latestPopupList()!!.let { it.performItemClick(null, 1, it.adapter.getItemId(1)) }
        assertTrue(Backend.idleUntil { me()["clinic"].asJsonObject["id"].asInt == 2 })
        assertEquals("Клиника на Океанском", page<ProfileFragment>()!!.requireView().findViewById<AppCompatEditText>(R.id.etClinic).text.toString())
    }

    /**
     * Null unless a popup window is showing; its content is then searched for a ListView.
     */
    private fun latestPopupList(): ListView? = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.let(::list)

    /**
     * Depth-first search that returns the first ListView found, or null.
     */
    private fun list(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }

    @Test
    fun phoneChangeShowsInputErrorsThenNewNumber() {
        start()
        profile().requireView().findViewById<MaskedEditText>(R.id.etPhone).performClick()
        assertTrue(Backend.idleUntil { flow() is PhoneUpdateFragment && flow()!!.view != null })
        val step1 = flow()!!.requireView()
        // Replaces the first two characters of a fresh number with "97".
        val phone = "97" + Backend.newPhone().drop(2)
        // Three inputs in order: "12345" gives phone_error, a number taken by a newly registered
        // account gives phone_non_unique, and the fresh number has no expected error and moves on
        // to the code step.
        for ((input, error) in listOf("12345" to R.string.phone_error, Backend.newPhone().also { Backend.newAccount(it) } to R.string.phone_non_unique, phone to null)) {
            step1.findViewById<MaskedEditText>(R.id.etPhone).setText(input)
            step1.findViewById<Button>(R.id.btnSendCode).performClick()
            if (error != null) assertTrue(Backend.idleUntil { step1.findViewById<TextInputLayout>(R.id.tilPhone).error == app.getString(error) })
        }
        assertTrue(Backend.idleUntil { flow() is PhoneUpdateCodeFragment && flow()!!.view != null })
        val code = Backend.smsCode(phone)
        val codeView = flow()!!.requireView()
        // Any code other than the real one. For example, if the SMS code is "0000", "1111" is
        // entered.
        codeView.findViewById<TextView>(R.id.etCode).text = if (code == "0000") "1111" else "0000"
        codeView.findViewById<Button>(R.id.btnConfirm).performClick()
        assertTrue(Backend.idleUntil { codeView.findViewById<TextInputLayout>(R.id.tilCode).error == app.getString(R.string.code_error) })
        codeView.findViewById<TextView>(R.id.etCode).text = code
        codeView.findViewById<Button>(R.id.btnConfirm).performClick()
        assertTrue(Backend.idleUntil { flow() is DrawerFragment && flow()!!.view != null })
        // The server keeps the number with a leading 7, while the masked field's rawText has no
        // prefix.
        assertEquals("7$phone", me()["phone"].asString)
        assertEquals(phone, page<ProfileFragment>()!!.requireView().findViewById<MaskedEditText>(R.id.etPhone).rawText)
    }

    @Test
    fun logoutEndsInLoginFlow() {
        start()
        profile().requireView().findViewById<Button>(R.id.btnLogout).performClick()
        confirm(ShadowDialog.getLatestDialog())
        endsInLoginFlow()
    }

    @Test
    fun failedLogoutGoesToAppErrorHandlerAndStays() {
        start()
        val logout = profile().requireView().findViewById<Button>(R.id.btnLogout)
        // Points the shared auth holder at a host that cannot resolve, so the logout request
        // fails.
        Toothpick.openScope(app).getInstance(PclAuthHolder::class.java).setCity(CityEntity(0, "Нигде", "https://unreachable.invalid/"))
        val appHandler = RxJavaPlugins.getErrorHandler()!!
        val handled = mutableListOf<Throwable>()
        // Forwards to the app's own handler first, so its handling still runs while errors are
        // recorded.
        RxJavaPlugins.setErrorHandler { appHandler.accept(it); handled += it }
        logout.performClick()
        confirm(ShadowDialog.getLatestDialog())
        assertTrue(Backend.idleUntil { handled.isNotEmpty() })
        // Exactly one error must reach the handler, and the user stays on the profile page.
        assertTrue(handled.single().cause is UnknownHostException)
        assertTrue(root() is UserFlowFragment && page<ProfileFragment>()!!.isResumed)
    }

    @Test
    fun deleteEndsInLoginFlow() {
        start()
        profile().requireView().findViewById<Button>(R.id.btnDeleteProfile).performClick()
        // The delete confirmation appears asynchronously, so the test waits before confirming.
        assertTrue(Backend.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        confirm(ShadowDialog.getLatestDialog())
        endsInLoginFlow()
    }
}
