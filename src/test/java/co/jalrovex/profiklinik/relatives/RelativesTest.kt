/*
 * Drives the app's relatives screens end to end under Robolectric against the test Backend. Each
 * test signs in, may seed data through the Backend API, then starts AppActivity and moves through
 * the screens by clicks, waiting with Backend.idleUntil after each step. The helpers share the
 * activity and token fields that start sets, so start must run first in every test; flow() then
 * reads whichever screen sits in the user flow container. The profile path runs from the drawer to
 * the profile tab and its relatives page, and the booking path runs through the sign-up sheet to
 * the patient choice. tearDown clears the dependency scopes and the scheduler override so the next
 * test starts fresh.
 */
package co.jalrovex.profiklinik.relatives

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.jalrovex.profiklinik.Backend
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.presentation.global.AppActivity
import co.jalrovex.profiklinik.presentation.main.DrawerFragment
import co.jalrovex.profiklinik.presentation.main.UserFlowFragment
import co.jalrovex.profiklinik.presentation.personal.PersonalCabinetFragment
import co.jalrovex.profiklinik.presentation.relative.SingleRelativeFragment
import co.jalrovex.profiklinik.presentation.relativeregistration.RelativeRegistrationFragment
import co.jalrovex.profiklinik.presentation.relatives.RelativesFragment
import co.jalrovex.profiklinik.presentation.signup.SignUpFragment
import co.jalrovex.profiklinik.presentation.signup.relativeaccounts.ChooseRelativeAccountsFragment
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import toothpick.Toothpick
import java.time.LocalDate
import java.time.OffsetDateTime

/** The relatives page of the profile tab, a relative's own screen, and the choice of a booking's patient. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-rRU")
class RelativesTest {
    private lateinit var activity: AppActivity
    private lateinit var token: String

    @After
    fun tearDown() {
        // Toothpick.reset drops every scope, so the next test's activity builds its dependency
        // graph anew instead of reusing this test's objects.
        Toothpick.reset()
        // Passing null removes the trampoline override that start installed, so it does not carry
        // into other test classes.
        RxJavaPlugins.setIoSchedulerHandler(null)
    }

    /** Signs in, runs [before] (the stand-in's data the test needs, there before the app loads it), starts the app. */
    private fun start(before: () -> Unit = {}) {
        // Sign-in comes first because before() and the helpers it calls (newRelative, book) send
        // this token.
        token = Backend.signIn(RuntimeEnvironment.getApplication())
        before()
        // The app's io work runs in place, so the lists' background steps cannot race the screens' waits.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Registers Picasso's content provider before the activity exists, so Picasso already has
        // its context when the first screen loads images.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "co.jalrovex.profiklinik.com.squareup.picasso")
        activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        // The drawer, resumed inside the user flow container, is the point from which every test
        // navigates.
        assertTrue(Backend.idleUntil { (flow() as? DrawerFragment)?.isResumed == true })
    }

    /**
     * Returns the fragment now in the user flow's container, or null while the flow fragment is
     * absent; tests cast the result to learn which screen is showing.
     */
    private fun flow(): Fragment? = (activity.supportFragmentManager.findFragmentById(R.id.flMainContainer) as? UserFlowFragment)
        ?.childFragmentManager?.findFragmentById(R.id.flUserFlowContainer)

    /** The profile tab, then its relatives page, as a user opens them. */
    private fun openRelatives(): RelativesFragment {
        val drawer = flow() as DrawerFragment
        // Triggers the menu item as a tap on the drawer's profile entry would, without opening the
        // drawer.
        drawer.requireView().findViewById<NavigationView>(R.id.nvMenu).menu.performIdentifierAction(R.id.itemProfile, 0)
        var cabinet: PersonalCabinetFragment? = null
        assertTrue(Backend.idleUntil {
            // The cabinet sits two levels down, in the child manager of the fragment tagged
            // profile, so the lookup repeats until both exist and the cabinet's view is created.
            cabinet = drawer.childFragmentManager.findFragmentByTag("profile")?.childFragmentManager
                ?.findFragmentById(R.id.flContainer) as? PersonalCabinetFragment
            cabinet?.view != null
        })
        // Page index 1 of the cabinet's pager holds the relatives page; setting the item directly
        // replaces a swipe.
        cabinet!!.requireView().findViewById<ViewPager2>(R.id.vpProfile).currentItem = 1
        var page: RelativesFragment? = null
        assertTrue(Backend.idleUntil {
            page = cabinet!!.childFragmentManager.fragments.filterIsInstance<RelativesFragment>().firstOrNull()
            // The progress bar turning GONE marks the end of the relatives load, so callers see
            // the list or the empty state and not a spinner.
            page?.view?.findViewById<View>(R.id.pbProgress)?.visibility == View.GONE
        })
        return page!!
    }

    /**
     * Collects the texts of visible TextViews depth-first, and a hidden view drops its whole
     * subtree. For a row that holds a name view and an age view the result is [name, age], which
     * rowTexts joins as name|age.
     */
    private fun texts(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only the rows currently attached to the RecyclerView, in layout order, and not every adapter
     * item.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    private fun rowTexts(rv: RecyclerView) = rows(rv).map { texts(it).joinToString("|") }

    /** Picks an entry of the popup menu shown last (the clinic and gender pickers). */
    private fun pickFromPopup(title: String) {
        // The popup's content is either the ListView itself or a wrapper whose first child is the
        // ListView.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let {
            it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView
        }
        // first throws NoSuchElementException when no entry's toString equals title, which fails
        // the test at the missing choice.
        list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }, 0)
        // Gives the form time to take the picked value before the next field is touched.
        Backend.idleUntil(300)
    }

    /**
     * Creates a female relative in clinic 1 with fixed last and middle names, and returns the id
     * that the API assigned.
     */
    private fun newRelative(first: String): Int = Backend.post("api/profile/relative/create", JsonObject().apply {
        addProperty("clinic_id", 1); addProperty("first_name", first); addProperty("last_name", "Петрова")
        addProperty("middle_name", "Ивановна"); addProperty("birthday", "2015.03.08"); addProperty("sex", "female")
    }, token).get("id").asInt

    /** Books a free slot of [doctor] (its specialty [specialty]) through the stand-in's API, for [relative] if given. */
    private fun book(doctor: Int, specialty: Int, relative: Int?) {
        // Asks for seven days of slots from now and keeps only the free ones; random() throws on
        // an empty list, so a doctor with no free slot fails the seeding.
        val free = Backend.post("api/appointment/get_available_datetimes", JsonObject().apply {
            addProperty("doctor_id", doctor); addProperty("date_from", OffsetDateTime.now().toString()); addProperty("day_count", 7)
        }, token).getAsJsonArray("items").map { it.asJsonObject }.filter { it.get("is_available").asBoolean }
        Backend.post("api/appointment/create", JsonObject().apply {
            addProperty("doctor_id", doctor); addProperty("specialty_id", specialty); addProperty("type", "regular")
            // relative_id is sent only when relative is non-null; without it the visit belongs to
            // the signed-in user.
            addProperty("starts_at", free.random().get("starts_at").asString); relative?.let { addProperty("relative_id", it) }
        }, token)
    }

    private fun awaitForm(): View {
        // Waits until the registration screen is the flow's current fragment and its form scroll
        // view is shown on screen.
        assertTrue(Backend.idleUntil { (flow() as? RelativeRegistrationFragment)?.view?.findViewById<View>(R.id.svForm)?.isShown == true })
        return flow()!!.requireView()
    }

    /** Fills the registration form as a user does (popups for the clinic and gender, the date dialog), then taps register. */
    private fun register(form: View, first: String, phone: String) {
        fun field(id: Int) = form.findViewById<EditText>(id)
        field(R.id.etLastName).setText("Петров")
        field(R.id.etFirstName).setText(first)
        field(R.id.etMiddleName).setText("Иванович")
        field(R.id.etPhone).setText(phone)
        field(R.id.etClinic).performClick()
        pickFromPopup("Клиника на Океанском")
        field(R.id.etGender).performClick()
        pickFromPopup("Мужской")
        // The birthday field opens a DatePickerDialog and does not take typed text.
        field(R.id.etBirthday).performClick()
        (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply {
            // Month 0 is January in DatePickerDialog. With January 1 of the year 23 years back,
            // the birthday has already passed this year, so the age shown is exactly 23.
            updateDate(LocalDate.now().year - 23, 0, 1)
            getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        Backend.idleUntil(300)
        // Tapping register runs validation; the one-second wait covers both the display of an
        // error and a successful submit.
        form.findViewById<Button>(R.id.btnRegister).performClick()
        Backend.idleUntil(1_000)
    }

    private fun error(form: View, id: Int) = form.findViewById<TextInputLayout>(id).error

    @Test
    fun addsRelativeAfterFieldErrorsAndListsItWithAge() {
        start()
        val page = openRelatives()
        // A fresh account has no relatives, so the empty-state container must show before the add
        // button is used.
        assertTrue(Backend.idleUntil { page.requireView().findViewById<View>(R.id.containerNoRelative).isShown })
        page.requireView().findViewById<Button>(R.id.btnAddRelative).performClick()
        val form = awaitForm()
        // First attempt, with an empty first name and a three-digit phone. Only the first-name
        // error may appear: the phone error stays null even though 123 is invalid.
        register(form, "", "123")
        assertEquals("Введите имя", error(form, R.id.tilFirstName))
        assertEquals(listOf(null, null, null), listOf(R.id.tilLastName, R.id.tilBirthday, R.id.tilPhone).map { error(form, it) })
        // Second attempt, with a name: now the short phone is rejected and the screen stays on the
        // form.
        register(form, "Олег", "123")
        assertEquals("Неверный номер телефона", error(form, R.id.tilPhone))
        assertTrue(flow() is RelativeRegistrationFragment)

        // A ten-digit number passes, so the form closes and the drawer returns.
        register(form, "Олег", "9141234567")
        assertTrue(Backend.idleUntil { flow() is DrawerFragment })
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvRelatives)
        // Two attached rows are expected once the list shows, and the new relative is the first of
        // them.
        assertTrue(Backend.idleUntil { list.isShown && rowTexts(list).size == 2 })
        assertEquals("Петров Олег Иванович|23 года", rowTexts(list)[0])
        val stored = Backend.post("api/profile/relative/list", JsonObject(), token).getAsJsonArray("items").single().asJsonObject
        // The stored phone must be the ten typed digits preceded by 7.
        assertEquals("79141234567", stored.get("phone").asString)
    }

    @Test
    fun opensRelativeWithItsVisitsAndProfile() {
        start {
            // Seeding runs inside before(), after sign-in and before the activity starts, so the
            // first list load already includes this relative and both visits.
            val id = newRelative("Мария")
            // One visit is booked for the relative and one for the user alone, so the relative's
            // history can be checked for the user's own visits.
            book(1, 1, id)
            book(4, 2, null)
        }
        val list = openRelatives().requireView().findViewById<RecyclerView>(R.id.rvRelatives)
        // Allows up to 30 seconds for the relative's row; on failure the message lists the rows
        // that were present.
        assertTrue(rowTexts(list).toString(), Backend.idleUntil(30_000) { rowTexts(list).firstOrNull()?.startsWith("Петрова Мария Ивановна|") == true })
        rows(list)[0].performClick()
        assertTrue(Backend.idleUntil { flow() is SingleRelativeFragment })
        val screen = flow()!!
        assertEquals("Петрова Мария Ивановна", screen.requireView().findViewById<Toolbar>(R.id.toolbar).title)

        // The history sits in a child fragment of the pager and is looked up on every call; the
        // lambda returns null until that view exists.
        val visits = { screen.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rvHistory) }.firstOrNull() }
        assertTrue(Backend.idleUntil { visits()?.let { rowTexts(it) }.orEmpty().any { "Терапевт: " in it } })
        // The visit booked without relative_id must not appear in the relative's history.
        assertTrue(rowTexts(visits()!!).none { "Педиатр" in it })

        // Page 1 of the relative's pager holds the profile.
        screen.requireView().findViewById<ViewPager2>(R.id.viewPagerSingleRelative).currentItem = 1
        val info = { screen.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<View>(R.id.groupRelativeInfo) }.firstOrNull() }
        assertTrue(Backend.idleUntil { info()?.visibility == View.VISIBLE })
        // The gender and birthday views are found from the info group's parent.
        val profile = info()!!.parent as View
        // last() takes the final visible text under the view, which is the value after any label.
        assertEquals("Женский", texts(profile.findViewById(R.id.tvGender)).last())
        assertTrue(texts(profile.findViewById(R.id.tvBirthday)).last().contains("2015"))
    }

    /** The booking sheet (as a doctor's page shows it) and, from its patient row, the patient choice. */
    private fun openPatientChoice(): DrawerFragment {
        val drawer = flow() as DrawerFragment
        // The booking sheet is shown directly as a dialog with a date argument, the way a doctor's
        // page opens it, without navigating to a doctor.
        SignUpFragment().apply { arguments = android.os.Bundle().apply { putString("date", "1 июня") } }
            .show(drawer.childFragmentManager, "sign_up")
        assertTrue(Backend.idleUntil { drawer.childFragmentManager.findFragmentByTag("sign_up")?.view?.findViewById<View>(R.id.llPatient)?.isShown == true })
        drawer.childFragmentManager.findFragmentByTag("sign_up")!!.requireView().findViewById<View>(R.id.llPatient).performClick()
        // Two rows are expected: the account holder and the one seeded relative.
        assertTrue(Backend.idleUntil { (flow() as? ChooseRelativeAccountsFragment)?.view?.findViewById<RecyclerView>(R.id.rvRelativeAccounts)?.childCount == 2 })
        return drawer
    }

    private fun patientOf(drawer: DrawerFragment) =
        drawer.childFragmentManager.findFragmentByTag("sign_up")?.view?.findViewById<TextView>(R.id.tvPatient)?.text

    @Test
    fun choosesRelativeAsPatientOfBooking() {
        start { newRelative("Анна") }
        val drawer = openPatientChoice()
        val accounts = flow()!!.requireView().findViewById<RecyclerView>(R.id.rvRelativeAccounts)
        // Each row has exactly one visible text: the self entry first, then the relative's full
        // name.
        assertEquals(listOf("Я", "Петрова Анна Ивановна"), rows(accounts).map { texts(it).single() })
        // The selection stroke marks the current patient; the self entry starts selected, and up
        // to two seconds are allowed for the stroke to be drawn.
        assertTrue(Backend.idleUntil(2_000) {
            rows(accounts).map { it.findViewById<View>(R.id.viewSelectionStroke).visibility } == listOf(View.VISIBLE, View.GONE)
        })

        // Choosing the relative must close the choice screen and write the relative's name into
        // the sheet's patient field.
        rows(accounts)[1].findViewById<View>(R.id.containerRelativeAccount).performClick()
        assertTrue(Backend.idleUntil { flow() is DrawerFragment })
        assertTrue(Backend.idleUntil { patientOf(drawer) == "Петрова Анна Ивановна" })
    }

    @Test
    fun relativeAddedFromPatientChoiceBecomesThePatient() {
        start { newRelative("Анна") }
        val drawer = openPatientChoice()
        // The toolbar's add action on the choice screen opens the same registration form as the
        // relatives page.
        flow()!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.itemAdd, 0)
        register(awaitForm(), "Олег", "")
        assertTrue(Backend.idleUntil { flow() is DrawerFragment })
        // A relative registered from the choice screen becomes the booking's patient without a
        // second pick.
        assertTrue(Backend.idleUntil { patientOf(drawer) == "Петров Олег Иванович" })
    }
}
