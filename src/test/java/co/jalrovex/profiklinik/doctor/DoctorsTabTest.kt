/*
 * Drives the real AppActivity under Robolectric against Backend, signed in before each test, to
 * book appointments with a doctor. openDoctor taps the category and doctor by their visible text,
 * pickFreeTime taps the first available date and time taken from the presenter's data, and signUp
 * presses the button on the sheet with the given tag. Results are checked on screen through the
 * fragment tree and on the server through appointments(). Backend.await and idleUntil pump until a
 * condition holds, so every step waits for its fragment or view rather than relying on timing.
 */
package co.jalrovex.profiklinik.doctor

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.CalendarContract.EXTRA_EVENT_BEGIN_TIME
import android.provider.CalendarContract.Events
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.jalrovex.profiklinik.Backend
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.AppointmentTime
import co.jalrovex.profiklinik.domain.Category
import co.jalrovex.profiklinik.presentation.doctor.DoctorInfoFragment
import co.jalrovex.profiklinik.presentation.doctors.SpecialtiesListFragment
import co.jalrovex.profiklinik.presentation.doctors.SpecialtiesState
import co.jalrovex.profiklinik.presentation.global.AppActivity
import co.jalrovex.profiklinik.presentation.payment.PaymentFragment
import co.jalrovex.profiklinik.presentation.relative.SingleRelativeFragment
import co.jalrovex.profiklinik.presentation.signup.relativeaccounts.ChooseRelativeAccountsFragment
import co.jalrovex.profiklinik.presentation.telemed.TelemedPagerFragment
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.picasso.PicassoProvider
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import toothpick.Toothpick

/**
 * The doctors tab from the drawer against the backend stand-in: categories and their search, a doctor's page, booking a
 * free time in the clinic or online (with the payment page), the later-dates and failed dialogs.
 */
@RunWith(RobolectricTestRunner::class)
class DoctorsTabTest {
    private lateinit var token: String
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        // Picasso initialises from its content provider, and Robolectric does not start that
        // provider unless it is set up here.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "co.jalrovex.profiklinik.com.squareup.picasso")
        // Sign-in happens before the activity is built, so the activity opens in the signed-in
        // flow. The token is kept for direct API queries.
        token = Backend.signIn(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(AppActivity::class.java).setup().visible().get()
    }

    @After
    fun reset() = Toothpick.reset()

    @Test
    fun booksAFreeTimeInTheClinic() {
        val info = openDoctor("Терапевт", "Смирнов Павел Игоревич")
        val time = pickFreeTime(info)
        signUp(info, "sign_up")
        // The success dialog lives in the doctor page's child fragment manager, and await returns
        // its view once the view exists.
        val success = Backend.await { (info.childFragmentManager.findFragmentByTag("sign_up_success") as? DialogFragment)?.view }

        // single() fails unless the account has exactly one appointment, which shows the booking
        // was made once.
        val booked = appointments().single().asJsonObject
        assertEquals(2, booked.get("doctor_id").asInt)
        // Comparing millis makes the check independent of the offset the server writes into the
        // string.
        assertEquals(time.startsAt.millis, DateTime.parse(booked.get("starts_at").asString).millis)
        // After the booking, the presenter's dates must come back with the booked time marked
        // unavailable. The message is the one shown on failure.
        assertTrue("slot still free", Backend.idleUntil {
            info.presenter.appointmentDates.flatMap { it.times }.any { it.startsAt == time.startsAt && !it.isAvailable }
        })

        // By default Robolectric resolves no activity for the calendar insert intent. Registering
        // one lets the button start it, so nextStartedActivity records the intent with its begin
        // time.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_INSERT, Events.CONTENT_URI),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "calendar"; name = "Calendar" } })
        success.findViewById<View>(R.id.btnAddToCalendar).performClick()
        assertEquals(time.startsAt.millis, shadowOf(activity.application).nextStartedActivity.getLongExtra(EXTRA_EVENT_BEGIN_TIME, 0))
        // Afterwards the doctor page must be gone and a visible fragment tagged profile must be
        // shown.
        Backend.await { fragments().takeIf { list -> list.none { it is DoctorInfoFragment } && list.any { it.tag == "profile" && it.isVisible } } }
    }

    @Test
    fun booksForAChosenRelative() {
        // The relative is created directly through the API with this account's token, and its id
        // later filters the appointment list.
        val relative = Backend.post("api/profile/relative/create", JsonObject().apply {
            addProperty("clinic_id", 1); addProperty("first_name", "Мария"); addProperty("last_name", "Петрова")
            addProperty("middle_name", "Ивановна"); addProperty("birthday", "2015.01.02"); addProperty("sex", "female")
        }, token).get("id").asInt
        val info = openDoctor("Терапевт", "Смирнов Павел Игоревич")
        pickFreeTime(info)
        val sheet = Backend.await { (info.childFragmentManager.findFragmentByTag("sign_up") as? DialogFragment)?.view }
        // The patient row on the sign-up sheet opens the relative chooser, but only once the row
        // is shown.
        Backend.await { sheet.findViewById<View>(R.id.llPatient).takeIf { it.isShown } }.performClick()
        val choose = Backend.await { fragments().filterIsInstance<ChooseRelativeAccountsFragment>().firstOrNull()?.view }
        // The chooser lists the relative as last, first and middle name, built from the fields
        // posted above.
        click(Backend.await { text(choose, "Петрова Мария Ивановна") })
        signUp(info, "sign_up")
        val success = Backend.await { (info.childFragmentManager.findFragmentByTag("sign_up_success") as? DialogFragment)?.view }
        // The appointment is found under relative_id, so it was booked for the relative rather
        // than for the account holder.
        assertEquals(1, appointments("&relative_id=$relative").size())
        success.findViewById<View>(R.id.btnDone).performClick()
        Backend.await { fragments().firstOrNull { it is SingleRelativeFragment && it.isVisible } }
    }

    @Test
    fun takenSlotShowsTheFailedDialog() {
        val info = openDoctor("Терапевт", "Смирнов Павел Игоревич")
        val time = pickFreeTime(info)
        // A second account books the same time first, so this account's sign-up hits a slot that
        // is already taken.
        Backend.post("api/appointment/create", JsonObject().apply {
            addProperty("doctor_id", 2); addProperty("specialty_id", 1); addProperty("type", "regular")
            addProperty("starts_at", time.startsAt.toString()); addProperty("ends_at", time.endsAt.toString())
        }, Backend.newAccount())
        signUp(info, "sign_up")
        Backend.await { info.childFragmentManager.findFragmentByTag("sign_up_failed") }
        // The failed sign-up leaves no appointment on this account.
        assertEquals(0, appointments().size())
    }

    @Test
    fun cancellingTheSuccessDialogOpensTheVisitsOnce() {
        val info = openDoctor("Терапевт", "Смирнов Павел Игоревич")
        pickFreeTime(info)
        signUp(info, "sign_up")
        // Waits until the dialog has a view, so that requireDialog has a dialog to cancel.
        val success = Backend.await { (info.childFragmentManager.findFragmentByTag("sign_up_success") as? DialogFragment)?.takeIf { it.view != null } }
        // The relay is subscribed before cancelling, so the link the dialog sends is recorded.
        val links = info.presenter.historyRelay.test()
        success.requireDialog().cancel()
        Backend.idleUntil(200)
        // The profile tab marks the link handled when it takes it; the dialog sends it once.
        assertEquals(1, links.values().count { it?.handled == false })
    }

    @Test
    fun anEmptyRefreshHidesTheListForTheEmptyView() {
        // answer is a var so that the loader lambda returns whatever list is current at each load.
        var answer = listOf(Category(1, "Терапевт"))
        val shown = mutableListOf<String>()
        val specialties = SpecialtiesState({ Single.just(answer) }, object : SpecialtiesState.ViewController {
            override fun showEmptyProgress(show: Boolean) {}
            override fun showEmptyView(show: Boolean) { shown += "empty view $show" }
            override fun showEmptyError(show: Boolean, error: Throwable?) {}
            override fun showData(show: Boolean, data: List<Category>) { shown += "list $show" }
            override fun showRefreshProgress(show: Boolean) {}
            override fun showErrorMessage(error: Throwable) {}
        })
        // restart loads the one category and shows the list. refresh then receives an empty list,
        // which must hide the list before the empty view shows.
        specialties.currentState.restart()
        answer = emptyList()
        specialties.currentState.refresh()
        assertEquals(listOf("list true", "list false", "empty view true"), shown)
    }

    @Test
    fun laterDatesShowTheClinicPhones() {
        val info = openDoctor("Терапевт", "Смирнов Павел Игоревич")
        val dates = info.requireView().findViewById<RecyclerView>(R.id.rvDates)
        // The last row of the dates list is not a date; tapping it opens the later-dates dialog.
        click(rowAt(dates, dates.adapter!!.itemCount - 1))
        val dialog = Backend.await { info.childFragmentManager.findFragmentByTag("sign_up_later") as? DialogFragment }
        // The dialog text lists the clinic's phones, one per line.
        assertEquals("+7 (423) 200-01-01\n+7 (423) 200-01-02",
                dialog.requireView().findViewById<TextView>(R.id.tvSignUpLaterDescription).text.toString())
    }

    @Test
    fun searchMatchesTheStartOfAWord() {
        // The specialties list is the tab's first page. Waiting for a category name ensures the
        // list has loaded before searching.
        val list = Backend.await { fragments().filterIsInstance<SpecialtiesListFragment>().firstOrNull()?.view }
        Backend.await { text(list, "Терапевт") }
        val search = list.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        search.expandActionView()
        // Each query is set without submitting. The lambda then idles for half a second so the
        // filter can apply, and returns the texts of the rows shown.
        val shown = { query: String ->
            (search.actionView as SearchView).setQuery(query, false)
            Backend.idleUntil(500)
            views(list.findViewById(R.id.rvSpecialties)).filterIsInstance<TextView>().map { it.text.toString() }.toList()
        }
        // Matching happens only at the start of a word: "кар" finds the one category that starts
        // with it, while "лог", which sits inside that same word, finds nothing.
        assertEquals(listOf("Кардиолог"), shown("кар"))
        assertEquals(emptyList<String>(), shown("лог"))
        // An empty query brings back all four categories.
        assertEquals(4, shown("").size)
    }

    @Test
    fun unpaidOnlineBookingShowsTheFailureAndGoesBack() {
        // Without Backend.payNext, the payment made below fails.
        val payment = bookOnline()
        pay(payment)
        assertEquals(activity.getString(R.string.payment_failed), ShadowToast.getTextOfLatestToast())
        // After the failure, the payment page closes and the doctor page is resumed.
        Backend.await { fragments().takeIf { list -> list.none { it is PaymentFragment } && list.any { it is DoctorInfoFragment && it.isResumed } } }
    }

    @Test
    fun paidOnlineBookingOpensTheOnlineAppointments() {
        val payment = bookOnline()
        // With payNext called first, the same payment flow ends in the success toast.
        Backend.payNext()
        pay(payment)
        assertEquals(activity.getString(R.string.payment_success), ShadowToast.getTextOfLatestToast())
        val pager = fragments().filterIsInstance<TelemedPagerFragment>().single().requireView().findViewById<ViewPager2>(R.id.viewPager)
        // Both the payment page and the doctor page are closed, and the telemedicine pager has
        // moved to its second page.
        Backend.await { fragments().takeIf { list -> list.none { it is PaymentFragment || it is DoctorInfoFragment } && pager.currentItem == 1 } }
        // The server records the account's one appointment as paid.
        assertTrue(appointments().single().asJsonObject.get("is_paid").asBoolean)
    }

    /** From the telemedicine tab (terms accepted), an online doctor's free time, signed up: the payment page opens. */
    private fun bookOnline(): PaymentFragment {
        // Opening the telemedicine tab first shows a terms dialog, which must be accepted before
        // doctors are listed.
        val menu = activity.findViewById<NavigationView>(R.id.nvMenu).menu
        menu.performIdentifierAction(R.id.itemTelemedicine, 0)
        val terms = Backend.await { fragments().filterIsInstance<DialogFragment>().firstOrNull()?.dialog as? androidx.appcompat.app.AlertDialog }
        terms.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val info = openDoctor("Терапевт", "Иванова Анна Сергеевна")
        pickFreeTime(info)
        // The online sign-up sheet has its own tag, separate from the clinic one.
        signUp(info, "sign_up_online")
        val payment = Backend.await { fragments().filterIsInstance<PaymentFragment>().firstOrNull()?.takeIf { it.view != null } }
        // The WebView is loaded with a pay URL that ends in a numeric id.
        assertTrue(shadowOf(payment.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl.matches(Regex("https://.*/pay/\\d+")))
        return payment
    }

    /** Visits the payment page as the WebView would and hands the page's redirect to the WebView's client. */
    private fun pay(payment: PaymentFragment) {
        val webView = payment.requireView().findViewById<WebView>(R.id.webView)
        val url = shadowOf(webView).lastLoadedUrl
        // Redirects are not followed, so the response keeps its Location header; the double-bang
        // fails the test if the header is missing.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
                .newCall(Request.Builder().url(url).build()).execute().use { it.header("Location")!! }
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect))
        // Gives the client's outcome time to reach the toast and the fragment stack.
        Backend.idleUntil(500)
    }

    private fun openDoctor(category: String, doctor: String): DoctorInfoFragment {
        // Both names are searched among shown text anywhere in the window, so the category list
        // and then the doctor list must be on screen.
        click(Backend.await { text(activity.window.decorView, category) })
        click(Backend.await { text(activity.window.decorView, doctor) })
        // Waits for the doctor page's view, and then for its presenter to have at least one date
        // loaded.
        val info = Backend.await { fragments().filterIsInstance<DoctorInfoFragment>().firstOrNull()?.takeIf { it.view != null } }
        Backend.await { info.presenter.appointmentDates.firstOrNull() }
        return info
    }

    /** Taps the first date with a free time, then that time; returns it. */
    private fun pickFreeTime(info: DoctorInfoFragment): AppointmentTime {
        val day = info.presenter.appointmentDates.indexOfFirst { d -> d.times.any { it.isAvailable } }
        // Tapping the date shows its times. The time index is counted within that date's list,
        // which matches the positions in rvTimes.
        click(rowAt(info.requireView().findViewById(R.id.rvDates), day))
        val index = info.presenter.appointmentDates[day].times.indexOfFirst { it.isAvailable }
        click(rowAt(info.requireView().findViewById(R.id.rvTimes), index))
        return info.presenter.appointmentDates[day].times[index]
    }

    private fun signUp(info: DoctorInfoFragment, tag: String) {
        val sheet = Backend.await { (info.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view }
        sheet.findViewById<View>(R.id.btnSignUp).performClick()
    }

    /**
     * Returns every appointment on the signed-in account from the server. query is appended as
     * extra parameters and must begin with an ampersand.
     */
    private fun appointments(query: String = ""): JsonArray = JsonParser().parse(OkHttpClient().newCall(Request.Builder()
            .url(Backend.HOST + "api/appointment/list?list_type=all$query").header("Authorization", "Bearer $token").build())
            .execute().use { it.body().string() }).asJsonObject.getAsJsonArray("items")

    /**
     * Walks depth-first, listing each fragment before its nested child fragments, so dialogs and
     * tabs inside other fragments are included.
     */
    private fun fragments(fm: FragmentManager = activity.supportFragmentManager): List<Fragment> =
            fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * A lazy pre-order walk over a view and all of its descendants.
     */
    private fun views(v: View): Sequence<View> =
            sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    /**
     * Only shown views match, and the text is trimmed, so hidden copies don't count and padded
     * labels still match. Returns null when nothing matches, which keeps await waiting.
     */
    private fun text(root: View, text: String): View? =
            views(root).firstOrNull { it is TextView && it.isShown && it.text.toString().trim() == text }

    private fun rowAt(list: RecyclerView, position: Int): View {
        // Scrolling makes the row lay out, and await waits until a holder exists for that
        // position.
        list.scrollToPosition(position)
        return Backend.await { list.findViewHolderForAdapterPosition(position)?.itemView }
    }

    private fun click(view: View) {
        var v: View? = view
        // Climbs to the nearest ancestor that has a click listener, because the matched text view
        // is often inside a clickable row. The assertion fails if there is none or if the click is
        // not handled.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        assertTrue("not clickable: $view", v!!.performClick())
    }
}
