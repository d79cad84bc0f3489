/*
 * Integration tests of the data layer. Each test starts with a freshly signed-in account that has
 * a filled profile, takes repositories or an interactor from Toothpick, calls them synchronously
 * with blockingGet or test(), and checks the domain objects mapped from the server's replies. The
 * expected names, ids and counts are the data the server at Backend.HOST holds, so they change
 * when that data changes. Toothpick.reset after each test drops every scope, so no singleton or
 * cached value carries over into the next test.
 */
package co.jalrovex.profiklinik.data

import co.jalrovex.core.domain.error.InputError
import co.jalrovex.profiklinik.Backend
import co.jalrovex.profiklinik.data.repository.ProfileDataRepository
import co.jalrovex.profiklinik.data.repository.RelativesDataRepository
import co.jalrovex.profiklinik.domain.Gender
import co.jalrovex.profiklinik.domain.OnlineAppointmentStatus
import co.jalrovex.profiklinik.domain.interactor.RelativesInteractor
import co.jalrovex.profiklinik.domain.repository.DoctorsRepository
import co.jalrovex.profiklinik.domain.repository.PriceListRepository
import co.jalrovex.profiklinik.domain.repository.ProfileRepository
import co.jalrovex.profiklinik.domain.repository.RelativesRepository
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * The repositories as the app joins them (App's modules on the app scope; the user scope's bindings as
 * UserFlowFragment installs them) against the backend stand-in, signed in as a new account with a filled profile.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private lateinit var appScope: Scope
    private lateinit var userScope: Scope
    private lateinit var doctors: DoctorsRepository

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Signed in first, so the PclAuthHolder already holds the new account's city and token
        // when the repositories are created.
        Backend.signIn(app)
        appScope = Toothpick.openScope(app)
        doctors = appScope.getInstance(DoctorsRepository::class.java)
        // A child of the app scope, so the repositories bound here get their dependencies from the
        // app scope's bindings.
        userScope = Toothpick.openScopes(app, "user_scope")
        userScope.installModules(object : Module() {
            init {
                // singletonInScope keeps one instance per user scope, so both ProfileRepository
                // lookups within a test return the same object.
                bind(ProfileRepository::class.java).to(ProfileDataRepository::class.java).singletonInScope()
                bind(RelativesRepository::class.java).to(RelativesDataRepository::class.java).singletonInScope()
            }
        })
    }

    @After
    fun tearDown() = Toothpick.reset()

    /** Books a free slot of [doctorId] (picked at random: other test runs book on the same stand-in). */
    private fun book(doctorId: Int, specialtyId: Int, online: Boolean, relativeId: Int? = null): String? {
        val slot = doctors.getAppointmentDatetimes(doctorId).blockingGet()
            .flatMap { it.times }.filter { it.isAvailable }.random()
        return doctors.createAppointment(doctorId, relativeId, specialtyId, slot.startsAt, slot.endsAt, "", online)
            .blockingGet()
    }

    @Test
    fun profileClinicsAndAppointments() {
        val profiles = userScope.getInstance(ProfileRepository::class.java)
        // Subscribed before the profile loads; after profile() has returned, exactly one true has
        // arrived.
        val labScreen = profiles.clinicUpdateObservable().test()
        val profile = profiles.profile().blockingGet()
        assertEquals(listOf("Иван", "Петров", "Сергеевич"), listOf(profile.firstName, profile.lastName, profile.middleName))
        assertEquals(10, profile.phone.length)
        assertEquals(Gender.MALE, profile.gender)
        assertEquals(Backend.city, profile.city)
        labScreen.assertValue(true)

        // blockingLast waits for the observable to complete and keeps its last list.
        val clinics = profiles.clinicsList().blockingLast()
        assertEquals(listOf(1, 2, 3), clinics.map { it.id })
        assertEquals(listOf("84232000101", "84232000102"), clinics[0].phones.map { it.phone })
        assertTrue(clinics[0].lab.screenAvailable && clinics[0].lab.screenText.contains("Лаборатория"))
        assertNull(clinics[2].address)
        assertEquals(2, profiles.clinicsList().toList().blockingGet().size) // the cached list, then the fresh one
        assertEquals(1, profiles.currentClinic().blockingGet().id)

        assertNull(book(2, 1, online = false))
        assertTrue(book(1, 1, online = true)!!.contains("/pay/"))
        // The account now has two appointments. A second argument of true or false narrows the
        // list to the online or the regular one, and null keeps both.
        assertEquals(2, profiles.appointmentList(1, null, null).blockingGet().size)
        val online = profiles.appointmentList(1, true, null).blockingGet().single()
        assertEquals("Клиника на Светланской", online.clinic.name)
        assertEquals("Терапевт", online.specialty.name)
        assertEquals("Иванова Анна Сергеевна", online.doctor.name)
        assertEquals("Запланирован", online.status.name)
        assertEquals(OnlineAppointmentStatus.NEW, online.onlineAppointmentStatus)
        assertEquals(false, online.isPaid)
        // The new, unpaid online appointment already carries a video chat token.
        assertTrue(online.videoChatToken!!.isNotEmpty())
        val regular = profiles.appointmentList(1, false, null).blockingGet().single()
        assertEquals("Смирнов Павел Игоревич", regular.doctor.name)
        // The difference in milliseconds divided by 60,000 gives minutes: this regular slot lasts
        // 30.
        assertEquals(30, (regular.endsAt.millis - regular.startsAt.millis) / 60000)
    }

    @Test
    fun doctorsSlotsAndBooking() {
        assertEquals(listOf("Кардиолог", "Невролог", "Педиатр", "Терапевт"),
            doctors.getDoctorCategories(false).blockingGet().map { it.name })
        assertEquals(listOf("МРТ", "Рентген", "УЗИ"), doctors.getDiagnosticCategories().blockingGet().map { it.name })

        val online = doctors.getDoctors(1, true, 1).blockingGet()
        assertEquals(listOf(1, 3), online.map { it.id })
        assertEquals(1500.0, online[0].onlineConsultPrice!!, 0.0)
        assertEquals("https://app.medcenter.example/img/doctor1.png", online[0].images.single().url)
        assertEquals("Кабинет МРТ", doctors.getDoctors(6, false, 1).blockingGet().first().name)

        // At least ten days of slots, with the days in date order and each day's slots in start
        // order.
        val dates = doctors.getAppointmentDatetimes(2).blockingGet()
        assertTrue(dates.size >= 10)
        assertEquals(dates.sortedBy { it.date }, dates)
        dates.forEach { day -> assertEquals(day.times.sortedBy { it.startsAt }, day.times) }
        val slot = dates.flatMap { it.times }.filter { it.isAvailable }.random()
        // A regular booking returns null, and afterwards the same slot reads as unavailable.
        assertNull(doctors.createAppointment(2, null, 1, slot.startsAt, slot.endsAt, "Кашель", false).blockingGet())
        assertFalse(doctors.getAppointmentDatetimes(2).blockingGet().flatMap { it.times }
            .single { it.startsAt == slot.startsAt }.isAvailable)
        // Booking the taken slot again fails with an InputError that names starts_at.
        doctors.createAppointment(2, null, 1, slot.startsAt, slot.endsAt, "", false).test()
            .assertError { it is InputError && it.fields == listOf("starts_at") }
    }

    @Test
    fun relativesAreCheckedCreatedAndListed() {
        val relatives = userScope.getInstance(RelativesInteractor::class.java)
        // The arguments run clinic, last name, first name, middle name, phone, birthday and
        // gender. With only the last name valid, the error lists the other required fields in that
        // order: first_name is included because its value is blank, and phone is left out.
        relatives.createRelative(null, "Петров", " ", null, null, null, null).test().assertError {
            it is InputError && it.fields == listOf("clinic_id", "first_name", "middle_name", "birthday", "gender")
        }

        // Subscribed before creation; the observable emits the created relative, equal to the one
        // returned.
        val created = relatives.relativesRepository.newRelativesObservable().test()
        val child = relatives.createRelative(2, "Петрова", "Анна", "Ивановна", "", LocalDate(2015, 6, 1), Gender.FEMALE)
            .blockingGet()
        created.assertValue(child)
        // fullName joins the last, first and middle names with spaces.
        assertEquals("Петрова Анна Ивановна", child.fullName)
        assertNull(child.phone)
        assertEquals(LocalDate(2015, 6, 1), child.birthday)
        assertEquals(Gender.FEMALE, child.gender)
        assertEquals(listOf(child), relatives.getRelativesList().blockingGet())
        assertEquals(child, relatives.getRelativeById(child.id).blockingGet())

        // Booked for the relative. The third argument of appointmentList selects whose
        // appointments are listed, so the relative has this one while the account's own list,
        // selected with null, stays empty.
        book(4, 2, online = false, relativeId = child.id)
        val profiles = userScope.getInstance(ProfileRepository::class.java)
        assertEquals(4, profiles.appointmentList(1, null, child.id).blockingGet().single().doctor.id)
        assertTrue(profiles.appointmentList(1, null, null).blockingGet().isEmpty())
    }

    @Test
    fun priceCategoriesPricesAndSearch() {
        val prices = appScope.getInstance(PriceListRepository::class.java)
        // The categories form a tree under a single root; the checks below walk its children by
        // index.
        val root = prices.getCategories().blockingGet().single()
        assertEquals("Прайс-лист", root.title)
        assertEquals(16, root.totalPricesCount)
        assertEquals(listOf("Диагностика", "Консультации", "Лабораторные анализы"), root.children.map { it.title })
        val consultations = root.children[1]
        assertEquals(listOf("Педиатрия", "Терапия"), consultations.children.map { it.title })
        assertEquals(listOf(3, 4), consultations.children[1].children.map { it.id })
        assertEquals(2, consultations.children[1].children[0].pricesCount)

        val blood = prices.getPrices(21).blockingGet()
        assertEquals(listOf(13, 14, 15), blood.map { it.id })
        assertEquals(450.0, blood[0].price, 0.0)
        // appointmentDurationSeconds is null for these prices.
        assertNull(blood[0].appointmentDurationSeconds)
        // The same query with 2 as the second argument returns nothing; all three matches come
        // with 1.
        assertEquals(listOf(9, 10, 11), prices.searchPrices("мрт", 1).blockingGet().map { it.id })
        assertTrue(prices.searchPrices("мрт", 2).blockingGet().isEmpty())
    }
}
