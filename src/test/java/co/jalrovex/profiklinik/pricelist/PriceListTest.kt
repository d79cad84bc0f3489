/*
 * Opens the price list tab in the ru-RU locale and waits until its top level lists "Лабораторные
 * анализы". The tests read screens as text: rows() joins each visible row's TextView texts with
 * "|", and open() clicks a row by its text. One test drills down into a category and climbs back
 * with back and the toolbar button. The other searches, where three letters are needed before
 * results appear. The locale fixes the price format checked, for example "1 200 ₽".
 */
package co.jalrovex.profiklinik.pricelist

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import co.jalrovex.profiklinik.Backend
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.presentation.global.AppActivity
import co.jalrovex.profiklinik.presentation.main.DrawerFragment
import co.jalrovex.profiklinik.presentation.main.UserFlowFragment
import co.jalrovex.profiklinik.presentation.pricelist.PriceListFragment
import co.jalrovex.profiklinik.toothpick.MenuSubject
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.PicassoProvider
import io.reactivex.observers.TestObserver
import io.reactivex.subjects.Subject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toothpick.Toothpick

/** The price list tab (PriceListFragment, PriceListPresenter, PriceListController) against the stand-in's seed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-rRU")
class PriceListTest {
    private lateinit var activity: AppActivity
    private lateinit var screen: PriceListFragment
    /**
     * Valid only after openPriceList has assigned screen.
     */
    private val view get() = screen.requireView()
    private val toolbar get() = view.findViewById<Toolbar>(R.id.toolbar)

    @Before
    fun openPriceList() {
        Backend.signIn(RuntimeEnvironment.getApplication())
        Robolectric.setupContentProvider(PicassoProvider::class.java, "co.jalrovex.profiklinik.com.squareup.picasso")
        // The activity is set up but not made visible.
        activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val flow = { (activity.supportFragmentManager.findFragmentById(R.id.flMainContainer) as? UserFlowFragment)
            ?.childFragmentManager?.findFragmentById(R.id.flUserFlowContainer) as? DrawerFragment }
        assertTrue(Backend.idleUntil { flow()?.isResumed == true })
        flow()!!.requireView().findViewById<NavigationView>(R.id.nvMenu).menu.performIdentifierAction(R.id.itemPriceList, 0)
        assertTrue(Backend.idleUntil {
            // The price list host is found by its "price_list" tag, and its flContainer root is
            // stored as screen.
            flow()!!.childFragmentManager.findFragmentByTag("price_list")?.childFragmentManager
                ?.findFragmentById(R.id.flContainer)?.let { it as? PriceListFragment }?.also { screen = it } != null
        })
        assertTrue(Backend.idleUntil { rows(R.id.rvPriceList).any { it.contains("Лабораторные анализы") } })
    }

    @After
    fun tearDown() = Toothpick.reset()

    /** The texts of each row shown in a list, joined by "|". */
    private fun rows(list: Int): List<String> = view.findViewById<RecyclerView>(list).let { rv ->
        (0 until rv.childCount).map { texts(rv.getChildAt(it)).joinToString("|") }
    }

    /**
     * Hidden views and their children add nothing. No-break and narrow no-break spaces become
     * plain spaces, so "1 200 ₽" compares equal whatever space the formatter used.
     */
    private fun texts(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else when (v) {
        is TextView -> listOf(v.text.toString().replace('\u00A0', ' ').replace('\u202F', ' '))
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * single() fails unless exactly one row's only text is the category name.
     */
    private fun open(category: String) {
        val rv = view.findViewById<RecyclerView>(R.id.rvPriceList)
        (0 until rv.childCount).map { rv.getChildAt(it) }.single { texts(it) == listOf(category) }.performClick()
        Backend.idleUntil(500)
    }

    /**
     * Clicks the toolbar's navigation button, the single ImageButton among its children.
     */
    private fun tapNavigation() {
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        Backend.idleUntil(500)
    }

    @Test
    fun drillsDownToPricesAndBackUp() {
        open("Лабораторные анализы")
        open("Анализы крови")
        assertEquals("Анализы крови", toolbar.title)
        // Four rows: the "Услуги" header and three priced services.
        assertTrue(Backend.idleUntil { rows(R.id.rvPriceList).size == 4 })
        assertEquals(listOf("Услуги", "Общий анализ крови|450 ₽", "Биохимический анализ крови|1 200 ₽",
            "Анализ крови на глюкозу|250 ₽"), rows(R.id.rvPriceList))

        // Back inside the fragment goes up one level, to the subcategories of "Лабораторные
        // анализы".
        screen.onBackPressed()
        Backend.idleUntil(500)
        assertEquals("Лабораторные анализы", toolbar.title)
        assertEquals(listOf("Анализы крови", "Анализы мочи"), rows(R.id.rvPriceList))
        // At a nested level the navigation button goes up to the top level.
        tapNavigation()
        assertEquals("Прайс-лист", toolbar.title)
        // Subscribed before the next tap, so only what that tap emits is recorded.
        val menu = Toothpick.openScope(activity.application)
            .getInstance(Subject::class.java, MenuSubject::class.java.name).test() as TestObserver<Any>
        tapNavigation()
        // At the top level the same button emits exactly one value, true, on MenuSubject.
        menu.assertValue(true)
    }

    @Test
    fun searchFindsCategoriesThenPricesFromThreeLetters() {
        // The action view must be expanded before its SearchView takes a query.
        toolbar.menu.findItem(R.id.action_search).expandActionView()
        val search = toolbar.menu.findItem(R.id.action_search).actionView as SearchView
        search.setQuery("мрт", false)
        assertTrue(Backend.idleUntil { view.findViewById<View>(R.id.rvSearchResult).isShown && rows(R.id.rvSearchResult).size >= 5 })
        // Matching categories come first, then an "Услуги" header, then service rows as
        // category|name|price.
        assertEquals(listOf("МРТ", "МРТ головы", "МРТ позвоночника", "Услуги", "МРТ головы|МРТ головного мозга|5 200 ₽"),
            rows(R.id.rvSearchResult).take(5))

        // Two letters hide the results and show the minimum-length hint.
        search.setQuery("мр", false)
        val empty = view.findViewById<TextView>(R.id.tvEmptyState)
        assertTrue(Backend.idleUntil(2_000) { empty.isShown })
        assertEquals("Введите не менее трёх символов", empty.text)
        assertFalse(view.findViewById<View>(R.id.rvSearchResult).isShown)
    }
}
