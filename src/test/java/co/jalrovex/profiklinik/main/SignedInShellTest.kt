/*
 * Runs the signed-in app under Robolectric: each test signs in through Backend, launches
 * AppActivity, then walks the fragment tree from flMainContainer to the UserFlowFragment, to its
 * flUserFlowContainer child (the registration form or the DrawerFragment), and finally to the
 * flContainer root of whichever tab is shown. Screens load asynchronously, so assertions wrap
 * Backend.idleUntil conditions, which return whether the condition came true. The helpers read
 * controller, so they work only after launch has run. Toothpick scopes are reset after every test,
 * so each launch builds its dependencies afresh.
 */
package co.jalrovex.profiklinik.main

import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.jalrovex.login.presentation.city_selection.CitySelectionFragment
import co.jalrovex.login.presentation.main.LoginFragment
import co.jalrovex.profiklinik.Backend
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.Gender
import co.jalrovex.profiklinik.presentation.diagnostics.DiagnosticsListFragment
import co.jalrovex.profiklinik.presentation.doctors.SpecialtiesListFragment
import co.jalrovex.profiklinik.presentation.global.AppActivity
import co.jalrovex.profiklinik.presentation.lab.LaboratoryFragment
import co.jalrovex.profiklinik.presentation.main.DrawerFragment
import co.jalrovex.profiklinik.presentation.main.UserFlowFragment
import co.jalrovex.profiklinik.presentation.mis_migration.MisMigrationAlertDialog
import co.jalrovex.profiklinik.presentation.personal.PersonalCabinetFragment
import co.jalrovex.profiklinik.presentation.pricelist.PriceListFragment
import co.jalrovex.profiklinik.presentation.registration.RegistrationFragment
import co.jalrovex.profiklinik.presentation.telemed.TelemedPagerFragment
import co.jalrovex.profiklinik.presentation.telemed.TelemedTermsDialogFragment
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/** The signed-in shell (user flow, registration, drawer and its tabs, logout, deep links) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignedInShellTest {
    /**
     * Shared by Backend's sign-in calls and by the SharedPreferences set up before launch.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<AppActivity>
    /**
     * Reads controller on each access, so it throws until launch has assigned the lateinit field.
     */
    private val activity get() = controller.get()

    /**
     * Dropping every Toothpick scope keeps objects bound in one test from reaching the next test's
     * activity.
     */
    @After
    fun tearDown() = Toothpick.reset()

    /**
     * Signs in before launching, so the activity starts with a token already stored. Returns that
     * token for direct server calls. With filled = false the account lands on the registration
     * form, as newAccountRegistersThenOpensDrawer shows.
     */
    private fun start(filled: Boolean = true): String = Backend.signIn(app, filled).also { launch() }

    private fun launch() {
        // Registers PicassoProvider under the app's authority before the activity is built, so
        // screens that load images find Picasso ready.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "co.jalrovex.profiklinik.com.squareup.picasso")
        // visible() attaches the window, which isShown checks and dialogs need.
        controller = Robolectric.buildActivity(AppActivity::class.java).setup().visible()
    }

    private fun root() = activity.supportFragmentManager.findFragmentById(R.id.flMainContainer)
    /**
     * Null while the root is another screen, for example LoginFragment after logout.
     */
    private fun userFlow() = root() as? UserFlowFragment
    private fun flow() = userFlow()?.childFragmentManager?.findFragmentById(R.id.flUserFlowContainer)
    private fun drawer() = flow() as DrawerFragment
    /**
     * Requires the drawer to be resumed as well as present, so its views and menu are ready.
     */
    private fun awaitDrawer() = assertTrue(Backend.idleUntil { flow() is DrawerFragment && flow()!!.isResumed })
    private fun menu() = drawer().requireView().findViewById<NavigationView>(R.id.nvMenu).menu

    /** The root screen of the tab shown now (the one container in flMainFlowContainer that is not hidden). */
    private fun shownTab(): Fragment? = drawer().childFragmentManager.fragments
        .lastOrNull { !it.isHidden && it.tag != null && it !is TelemedTermsDialogFragment }
        ?.childFragmentManager?.findFragmentById(R.id.flContainer)

    /**
     * Returns false whenever another tab is shown, not only when the pager is on a different page.
     */
    private fun profileTab(page: Int) = (shownTab() as? PersonalCabinetFragment)?.view
        ?.findViewById<ViewPager2>(R.id.vpProfile)?.currentItem == page

    /**
     * Acts like a tap on the menu item, then idles without a condition; callers assert the outcome
     * themselves.
     */
    private fun select(itemId: Int) {
        menu().performIdentifierAction(itemId, 0)
        Backend.idleUntil(1_000)
    }

    /** Robolectric draws no frames, so the drawer's slide is run here as each frame would (computeScroll). */
    private fun drawerOpen() = drawer().requireView().findViewById<DrawerLayout>(R.id.dlRoot)
        .apply { computeScroll() }.isDrawerOpen(Gravity.START)

    /**
     * single() fails unless the toolbar has exactly one ImageButton child, the navigation button.
     */
    private fun openDrawerFromToolbar() {
        val toolbar = shownTab()!!.requireView().findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton }.performClick()
        assertTrue(Backend.idleUntil { drawerOpen() })
    }

    /**
     * Null once no TelemedTermsDialogFragment is attached to the drawer.
     */
    private fun termsDialog() =
        drawer().childFragmentManager.fragments.filterIsInstance<TelemedTermsDialogFragment>().firstOrNull()

    /**
     * Null when the latest dialog is not an AlertDialog, for example a DatePickerDialog.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as? AlertDialog

    @Test
    fun newAccountRegistersThenOpensDrawer() {
        start(filled = false)
        assertTrue(Backend.idleUntil { (flow() as? RegistrationFragment)?.view?.findViewById<View>(R.id.svForm)?.isShown == true })
        val form = flow() as RegistrationFragment
        val view = form.requireView()
        // Clinic, birthday and gender are each expected to carry an error after this click.
        view.findViewById<Button>(R.id.btnRegister).performClick() // empty form: field errors, no request
        for (field in listOf(R.id.tilClinic, R.id.tilBirthday, R.id.tilGender))
            assertNotNull(view.findViewById<TextInputLayout>(field).error)

        view.findViewById<EditText>(R.id.etLastName).setText("Петров")
        view.findViewById<EditText>(R.id.etFirstName).setText("Иван")
        view.findViewById<EditText>(R.id.etMiddleName).setText("Сергеевич")
        // Calling the presenter directly skips the popup list, which the test never opens.
        form.presenter.onClinicPicked(3) // what the clinic popup calls
        view.findViewById<EditText>(R.id.etBirthday).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months are zero-based, so 4 selects May: 17 May 1990.
            updateDate(1990, 4, 17)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The date reaches the presenter asynchronously, so the register click waits for it.
        assertTrue(Backend.idleUntil { form.presenter.selectedBirthday != null })
        form.presenter.onGenderPicked(Gender.MALE) // what the gender popup calls
        view.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        view.findViewById<Button>(R.id.btnRegister).performClick()

        awaitDrawer()
        assertTrue(Backend.idleUntil { shownTab() is SpecialtiesListFragment })
        // The lab item is hidden for clinic 3 but visible for the default account (see
        // eachMenuItemOpensItsTabAndClosesTheDrawer).
        assertTrue("clinic 3 has no lab screen", Backend.idleUntil { !menu().findItem(R.id.itemLab).isVisible })
    }

    @Test
    fun eachMenuItemOpensItsTabAndClosesTheDrawer() {
        start()
        awaitDrawer()
        assertTrue(Backend.idleUntil { shownTab() is SpecialtiesListFragment })
        // The drawer starts open, so the first select also checks that picking an item closes it.
        assertTrue(Backend.idleUntil { menu().findItem(R.id.itemLab).isVisible && drawerOpen() })
        // A linked map keeps insertion order, so itemDoctors comes last even though it shares
        // SpecialtiesListFragment with itemDiagnostic.
        val tabs = linkedMapOf(
            R.id.itemDiagnostic to SpecialtiesListFragment::class.java,
            R.id.itemDiagnostics to DiagnosticsListFragment::class.java,
            R.id.itemPriceList to PriceListFragment::class.java,
            R.id.itemLab to LaboratoryFragment::class.java,
            R.id.itemProfile to PersonalCabinetFragment::class.java,
            R.id.itemDoctors to SpecialtiesListFragment::class.java
        )
        // Holds fragment instances: six distinct entries mean itemDiagnostic and itemDoctors have
        // separate SpecialtiesListFragment screens.
        val seen = mutableSetOf<Fragment>()
        for ((item, screen) in tabs) {
            select(item)
            assertTrue(Backend.idleUntil { screen.isInstance(shownTab()) && !drawerOpen() })
            assertTrue(menu().findItem(item).isChecked)
            seen += shownTab()!!
        }
        assertEquals("each tab keeps its own screen", tabs.size, seen.size)
    }

    @Test
    fun telemedicineTermsAreAskedOnce() {
        start()
        awaitDrawer()
        select(R.id.itemTelemedicine)
        (termsDialog()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Backend.idleUntil(1_000)
        assertFalse(shownTab() is TelemedPagerFragment)

        select(R.id.itemTelemedicine)
        (termsDialog()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Backend.idleUntil { shownTab() is TelemedPagerFragment })

        select(R.id.itemDoctors)
        select(R.id.itemTelemedicine)
        assertNull(termsDialog())
        assertTrue(shownTab() is TelemedPagerFragment)
    }

    @Test
    fun logoutAfterConfirmSignsOutOnTheServer() {
        val token = start()
        awaitDrawer()
        drawer().requireView().findViewById<LinearLayout>(R.id.llLogout).performClick()
        // Cancelling the confirmation leaves the user in the drawer.
        latestAlert()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Backend.idleUntil(1_000)
        assertTrue(flow() is DrawerFragment)

        drawer().requireView().findViewById<LinearLayout>(R.id.llLogout).performClick()
        latestAlert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirmed logout leads back to the login flow's city selection.
        assertTrue(Backend.idleUntil {
            (root() as? LoginFragment)?.childFragmentManager?.findFragmentById(R.id.flLoginContainer) is CitySelectionFragment
        })
        // runCatching captures the error from Backend.post; the old token must now be rejected
        // with invalid_token.
        val failure = runCatching { Backend.post("api/profile/me", JsonObject(), token) }.exceptionOrNull()
        assertTrue("$failure", failure?.message?.contains("invalid_token") == true)
    }

    @Test
    fun openHistoryIntentSelectsVisitsTab() {
        start()
        awaitDrawer()
        select(R.id.itemProfile)
        assertTrue(Backend.idleUntil { profileTab(0) })
        // Page 2 is set without animation, because no frames run to finish a smooth scroll.
        shownTab()!!.requireView().findViewById<ViewPager2>(R.id.vpProfile).setCurrentItem(2, false)
        select(R.id.itemDoctors)
        openDrawerFromToolbar()

        // newIntent delivers the intent to the running activity. open_history must show the
        // profile tab on page 0, close the drawer and check the menu item.
        controller.newIntent(Intent(activity, AppActivity::class.java).putExtra("open_history", true))
        assertTrue(Backend.idleUntil { profileTab(0) && !drawerOpen() })
        assertTrue(menu().findItem(R.id.itemProfile).isChecked)
    }

    @Test
    fun backClosesTheDrawerFirstThenLeavesFromTabRoot() {
        start()
        awaitDrawer()
        assertTrue(Backend.idleUntil { shownTab() is SpecialtiesListFragment && drawerOpen() })
        // The first back press only closes the open drawer; the second, from a tab root, finishes
        // the activity.
        activity.onBackPressed()
        assertTrue(Backend.idleUntil { !drawerOpen() })
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(Backend.idleUntil { activity.isFinishing })
    }

    @Test
    fun backGoesToTheTabShownNow() {
        start()
        awaitDrawer()
        select(R.id.itemPriceList)
        // Backend.await is used here as a wait for a non-null value, which it then returns.
        val prices = Backend.await { shownTab() as? PriceListFragment }
        val toolbar = prices.requireView().findViewById<Toolbar>(R.id.toolbar)
        // Row 0 has a view holder only after the adapter has bound it, so the wait covers loading.
        Backend.await { prices.requireView().findViewById<RecyclerView>(R.id.rvPriceList).findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        // Opening a row moves the price list off its top level, which changes the toolbar title.
        assertTrue(Backend.idleUntil { toolbar.title != "Прайс-лист" })
        select(R.id.itemDiagnostics)
        select(R.id.itemPriceList)
        // The diagnostics container, added last but hidden now, leaves the back press to the price list.
        activity.onBackPressed()
        assertTrue(Backend.idleUntil { toolbar.title == "Прайс-лист" })
    }

    @Test
    fun misMigrationNoticeClearsOldTokenAndOpensProfile() {
        // commit() writes synchronously, so the token is stored before launch reads it.
        app.getSharedPreferences("app_data", 0).edit().putString("token", Backend.newAccount()).commit()
        launch()
        val notice = { userFlow()?.childFragmentManager?.fragments?.filterIsInstance<MisMigrationAlertDialog>()?.firstOrNull() }
        assertTrue(Backend.idleUntil { notice()?.view != null })
        // The old token is removed as soon as the notice appears.
        assertNull(app.getSharedPreferences("app_data", 0).getString("token", null))
        notice()!!.requireView().findViewById<Button>(R.id.btnOpenProfile).performClick()
        // The notice's button opens the profile tab on page 2.
        assertTrue(Backend.idleUntil { profileTab(2) })
    }

    @Test
    fun rateAppPromptAfterThirtyDaysWithAVisit() {
        val token = Backend.signIn(app)
        // A booked visit is one of the conditions for the prompt.
        Backend.book(token)
        val prefs = app.getSharedPreferences("user_data", 0)
        // 31L makes the arithmetic Long: 31 × 24 × 3600 × 1000 = 2,678,400,000 ms, which would
        // overflow Int.
        prefs.edit().putLong("app_rate_shown_at", System.currentTimeMillis() - 31L * 24 * 3600 * 1000).commit()
        val store = ComponentName("other.app", "Store")
        // Gives an https VIEW intent an activity to resolve to.
        shadowOf(app.packageManager).addActivityIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForActivity(store,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        launch()
        assertTrue(Backend.idleUntil { latestAlert()?.isShowing == true })
        // Showing the prompt resets the timestamp to less than 60,000 ms ago.
        assertTrue(System.currentTimeMillis() - prefs.getLong("app_rate_shown_at", 0) < 60_000)
        latestAlert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Backend.idleUntil { prefs.getBoolean("app_rated", false) })
        assertEquals("play.google.com", shadowOf(app).nextStartedActivity?.data?.host)
    }
}
