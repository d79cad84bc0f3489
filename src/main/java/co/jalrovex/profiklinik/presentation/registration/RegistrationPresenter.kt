/*
 * Drives the registration form. On first attach it fetches the clinic list and toggles loading,
 * error and form visibility, and the pickers then store a clinic, gender and birthday in presenter
 * fields. onRegisterClicked checks those three and sends them with the typed names to fillProfile.
 * On success it reports the registration and replaces the navigation stack with the drawer screen;
 * on failure it maps field errors back onto the form.
 */
package co.jalrovex.profiklinik.presentation.registration

import co.jalrovex.core.domain.error.InputError
import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.ResourceManager
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.network.ErrorHandler
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.Clinic
import co.jalrovex.profiklinik.domain.Gender
import co.jalrovex.profiklinik.domain.interactor.AnalyticsInteractor
import co.jalrovex.profiklinik.domain.interactor.ProfileInteractor
import co.jalrovex.profiklinik.navigation.Screens
import co.jalrovex.profiklinik.toothpick.UserFlowRouter

import org.joda.time.DateTime

import ru.terrakok.cicerone.Router

class RegistrationPresenter(
    private val schedulers: SchedulersProvider,
    private val errorHandler: ErrorHandler,
    val resourceManager: ResourceManager,
    private val profileInteractor: ProfileInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    @UserFlowRouter val router: Router
) : BasePresenter<RegistrationView>() {

    /**
     * Holds the last loaded clinics. onClinicPicked looks ids up here, so a pick made before
     * loading finishes finds nothing.
     */
    val clinics: MutableList<Clinic> = mutableListOf()

    /**
     * Written from outside the presenter, since no method here sets it; null means no birthday has
     * been chosen yet.
     */
    var selectedBirthday: DateTime? = null

    private var selectedClinic: Clinic? = null

    private var selectedGender: Gender? = null

    override fun onFirstViewAttach() {
        loadProfile()
    }

    fun loadProfile() {
        compositeDisposable.add(
            profileInteractor.getClinicsList()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    // Resets the screen before each attempt, so a retry after a failure hides the
                    // old error and the form until the new result arrives.
                    viewState.showProfileLoadingError(false)
                    viewState.showForm(false)
                    viewState.showProfileLoading(true)
                }
                .subscribe({
                    clinics.clear()
                    clinics.addAll(it)
                    viewState.showProfileLoading(false)
                    viewState.showForm(true)
                }, {
                    viewState.showProfileLoading(false)
                    viewState.showProfileLoadingError(true)
                })
        )
    }

    fun onClinicPicked(clinicId: Int) {
        // An id not in clinics is ignored, and the previous selection and label stay unchanged.
        clinics.find { it.id == clinicId }?.let {
            selectedClinic = it
            viewState.setClinic(it.name)
        }
    }

    internal fun onGenderPicked(gender: Gender) {
        selectedGender = gender
        viewState.setGender(resourceManager.getString(if (gender == Gender.MALE) R.string.male else R.string.female))
    }

    fun onRegisterClicked(firstName: String, lastName: String, middleName: String) {
        // Copied into locals so the null checks smart-cast and later picks cannot change what is
        // sent.
        val clinic = selectedClinic
        val birthday = selectedBirthday
        val gender = selectedGender
        // All three checks run before returning, so every missing choice is flagged at once. For
        // example, a picked clinic with no birthday or gender shows two errors and sends nothing.
        if (clinic == null) viewState.showClinicError()
        if (birthday == null) viewState.showBirthdayError()
        if (gender == null) viewState.showGenderError()
        if (clinic == null || birthday == null || gender == null) return

        compositeDisposable.add(
            profileInteractor.profileRepository.fillProfile(clinic.id, firstName, lastName, middleName, birthday, gender)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { viewState.showRegistrationProgress(true) }
                .doFinally { viewState.showRegistrationProgress(false) }
                .subscribe({
                    // Runs only after fillProfile succeeds; newRootScreen drops the registration
                    // screen from the back stack.
                    analyticsInteractor.analyticsEventReporter.reportRegistration(analyticsInteractor.provideCity())
                    router.newRootScreen(Screens.DrawerScreen())
                }, { error ->
                    if (error is InputError) {
                        // Each server field key maps to one form error, so a response naming
                        // several fields marks them all; gender comes back under "sex".
                        if (error.fields.contains("first_name")) viewState.showFirstNameError()
                        if (error.fields.contains("last_name")) viewState.showLastNameError()
                        if (error.fields.contains("middle_name")) viewState.showMiddleNameError()
                        if (error.fields.contains("clinic_id")) viewState.showClinicError()
                        if (error.fields.contains("birthday")) viewState.showBirthdayError()
                        if (error.fields.contains("sex")) viewState.showGenderError()
                    } else {
                        // Any other error goes to errorHandler, which passes a message text to the
                        // lambda for display.
                        errorHandler.proceed(error) { viewState.showMessage(it) }
                    }
                })
        )
    }
}
