/*
 * Exercises three drawer tabs of the signed-in app under Robolectric. start signs in through
 * Backend, builds AppActivity and waits for the resumed DrawerFragment. root, flow and shownTab
 * then reach down through the main container, the user flow container and the visible tab's own
 * container. Intents that leave the app are recorded by Robolectric and read back through
 * nextStarted; handled must register a receiving activity before start. The diagnostics test
 * retries loads through the reload button until rows appear.
 */
package co.jalrovex.profiklinik.lab

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import co.jalrovex.profiklinik.Backend
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.presentation.diagnostic.DiagnosticInfoFragment
import co.jalrovex.profiklinik.presentation.diagnostics.DiagnosticsListFragment
import co.jalrovex.profiklinik.presentation.diagnostics.adapter.DiagnosticEpoxyModel_
import co.jalrovex.profiklinik.presentation.global.AppActivity
import co.jalrovex.profiklinik.presentation.info.InfoFragment
import co.jalrovex.profiklinik.presentation.lab.LaboratoryFragment
import co.jalrovex.profiklinik.presentation.main.DrawerFragment
import co.jalrovex.profiklinik.presentation.main.UserFlowFragment
import co.jalrovex.profiklinik.presentation.personal.PersonalCabinetFragment
import co.jalrovex.profiklinik.presentation.personal.profile.ProfileFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.PicassoProvider
import com.yandex.metrica.YandexMetrica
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
import toothpick.Toothpick

/** The lab tab, the info page's links and the diagnostics tab, in the signed-in app against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LabInfoDiagnosticsTest {
    private lateinit var controller: ActivityController<AppActivity>
    /**
     * A getter, so each use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = Toothpick.reset()

    private fun start() {
        // Signs in before the activity is built, so the activity opens straight into the user
        // flow.
        Backend.signIn(app)
        Robolectric.setupContentProvider(PicassoProvider::class.java, "co.jalrovex.profiklinik.com.squareup.picasso")
        controller = Robolectric.buildActivity(AppActivity::class.java).setup().visible()
        assertTrue(Backend.idleUntil { flow() is DrawerFragment && flow()!!.isResumed })
    }

    private fun root() = controller.get().supportFragmentManager.findFragmentById(R.id.flMainContainer)
    private fun flow() = (root() as? UserFlowFragment)?.childFragmentManager?.findFragmentById(R.id.flUserFlowContainer)
    /**
     * The shown tab is the last fragment in the drawer's manager that is not hidden and has a tag.
     * Its flContainer child is the page that tab displays.
     */
    private fun shownTab(): Fragment? = flow()!!.childFragmentManager.fragments.lastOrNull { !it.isHidden && it.tag != null }
        ?.childFragmentManager?.findFragmentById(R.id.flContainer)

    private fun select(itemId: Int) {
        // Selecting by menu id drives the drawer as a tap on that item would.
        flow()!!.requireView().findViewById<NavigationView>(R.id.nvMenu).menu.performIdentifierAction(itemId, 0)
    }

    /** Another app that handles [action] on [scheme], so the navigator starts the intent. */
    private fun handled(action: String, scheme: String) {
        val other = ComponentName("other.app", "$action.$scheme")
        shadowOf(app.packageManager).addActivityIfNotPresent(other)
        // The DEFAULT category is needed because implicit intents started as activities only match
        // filters that carry it.
        shadowOf(app.packageManager).addIntentFilterForActivity(other,
            IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
    }

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun labTabShowsClinicLabTextAndCallDialsItsPhone() {
        // Registered before start, so the dial intent already has a receiver when the navigator
        // resolves it.
        handled(Intent.ACTION_DIAL, "tel")
        start()
        select(R.id.itemLab)
        // Waits until the lab text has loaded into the tab.
        assertTrue(Backend.idleUntil {
            (shownTab() as? LaboratoryFragment)?.view?.findViewById<TextView>(R.id.tvText1)?.text?.contains("Лаборатория принимает анализы") == true
        })
        val phone = shownTab()!!.requireView().findViewById<TextView>(R.id.btnPhone)
        assertEquals("+7 (423) 200-01-10", phone.text.toString())
        phone.performClick()
        // Gives the click time to reach the navigator and the analytics calls.
        Backend.idleUntil(500)
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:+7 (423) 200-01-10"), dial.data)
        // The tap is reported under the same event name as the latest event in both analytics
        // libraries.
        assertTrue(YandexMetrica.events.last() == "laboratory_phone_click" && FirebaseAnalytics.getInstance(app).events.last() == "laboratory_phone_click")
    }

    @Test
    fun infoLinksOpenCityPrivacyAndEula() {
        handled(Intent.ACTION_VIEW, "https")
        start()
        select(R.id.itemProfile)
        assertTrue(Backend.idleUntil { shownTab() is PersonalCabinetFragment && shownTab()!!.view != null })
        // Jumps without animation to the pager's third page, where ProfileFragment sits.
        shownTab()!!.requireView().findViewById<ViewPager2>(R.id.vpProfile).setCurrentItem(2, false)
        assertTrue(Backend.idleUntil {
            shownTab()!!.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.view != null
        })
        shownTab()!!.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
            .requireView().findViewById<ConstraintLayout>(R.id.clInfo).performClick()
        // The info page replaces the drawer inside the user flow container.
        assertTrue(Backend.idleUntil { flow() is InfoFragment && flow()!!.view != null })
        // Each row must open its own page under Backend.HOST. nextStarted pops the recorded
        // intent, so the second pass sees only its own link.
        for ((row, page) in listOf(R.id.llPolicy to "privacy", R.id.llEula to "eula")) {
            flow()!!.requireView().findViewById<View>(row).performClick()
            Backend.idleUntil(500)
            val link = nextStarted()!!
            assertEquals(Intent.ACTION_VIEW, link.action)
            assertEquals(Uri.parse(Backend.HOST + page), link.data)
        }
    }

    @Test
    fun diagnosticsListOpensPageOfTappedItem() {
        start()
        select(R.id.itemDiagnostics)
        assertTrue(Backend.idleUntil { shownTab() is DiagnosticsListFragment && shownTab()!!.view != null })
        val list = shownTab() as DiagnosticsListFragment
        val rv = list.requireView().findViewById<EpoxyRecyclerView>(R.id.rvDiagnostics)
        // the mock repository fails about a third of its loads: retry as a user would
        for (attempt in 1..10) {
            // Waits up to five seconds for more than one child row or for the reload button to
            // show, whichever comes first.
            Backend.idleUntil(5_000) { rv.childCount > 1 || list.requireView().findViewById<View>(R.id.btnReload).isShown }
            if (rv.childCount > 1) break
            list.requireView().findViewById<View>(R.id.btnReload).performClick()
        }
        // The model at position 1 is captured before tapping, to compare its id with the page that
        // opens.
        val tapped = list.controller.adapter.getModelAtPosition(1) as DiagnosticEpoxyModel_
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The diagnostic page opens in the main container, replacing the user flow.
        assertTrue(Backend.idleUntil { root() is DiagnosticInfoFragment })
        // The page receives the tapped diagnostic's id as its "id" argument.
        assertEquals(tapped.diagnostic.id, root()!!.requireArguments().getInt("id"))
    }
}
