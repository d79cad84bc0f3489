/*
 * Drives the profile screen: it loads the profile and pushes its fields to the view, and it
 * handles clinic and city changes, logout, profile deletion and opening the phone-update screen.
 * Each request runs on the io scheduler, delivers its results on the ui scheduler, and adds its
 * subscription to compositeDisposable. Most callbacks are small classes in this package that take
 * the presenter and read or write its profile, clinics and viewState. loadProfile runs on first
 * view attach and must succeed before the clinic update callbacks read profile.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import co.jalrovex.core.domain.repository.CityRepository
import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.ResourceManager
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.network.ErrorHandler
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.Clinic
import co.jalrovex.profiklinik.domain.Gender
import co.jalrovex.profiklinik.domain.Profile
import co.jalrovex.profiklinik.domain.interactor.ProfileInteractor
import co.jalrovex.profiklinik.navigation.Screens
import co.jalrovex.profiklinik.toothpick.PhoneUpdateModule
import co.jalrovex.profiklinik.toothpick.ScopeHandler
import co.jalrovex.profiklinik.toothpick.UserFlowRouter
import java.util.Locale
import ru.terrakok.cicerone.Router
import toothpick.Toothpick

class ProfilePresenter(
    val profileInteractor: ProfileInteractor,
    val scopeHandler: ScopeHandler,
    val schedulers: SchedulersProvider,
    val resourceManager: ResourceManager,
    val errorHandler: ErrorHandler,
    @UserFlowRouter
    val userFlowRouter: Router,
    val cityRepository: CityRepository
) : BasePresenter<ProfileView>() {

    /**
     * Set only by a successful loadProfile and replaced by ClinicPickedUpdate; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var profile: Profile
    /**
     * Filled by LoadClinicsSuccess. onClinicPicked and ClinicPickedUpdate look clinic ids up here,
     * so an id that is missing gives no name on the view and a null clinic in the profile.
     */
    val clinics = mutableListOf<Clinic>()


    /**
     * Shows the loading state on subscribe. On success it stores the profile and sets each field
     * on the view, leaving null optional fields unset; any error only switches the view to its
     * loading-error state.
     */
    fun loadProfile() {
        compositeDisposable.add(
            profileInteractor.getProfile()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { viewState.showProfileLoading() }
                .subscribe(
                    {
                        viewState.showProfile()
                        profile = it
                        viewState.setPhone(it.phone)
                        viewState.setFirstName(it.firstName)
                        viewState.setMiddleName(it.middleName)
                        viewState.setLastName(it.lastName)
                        it.city?.let {
                            viewState.setCity(it.name)
                        }
                        it.clinic?.let {
                            viewState.setClinic(it.name)
                        }
                        it.birthday?.let {
                            // Formats as a two-digit day, the full month name and a four-digit
                            // year, with month names in Russian.
                            viewState.setBirthday(it.toString("dd MMMM yyyy", Locale("ru", "RU")))
                        }
                        // Any gender other than MALE is shown with the female string.
                        it.gender?.let {
                            viewState.setGender(
                                if (it == Gender.MALE) resourceManager.getString(R.string.male)
                                else resourceManager.getString(R.string.female)
                            )
                        }
                    },
                    {
                        viewState.showProfileLoadingError()
                    }
                )
        )
    }

    override fun onFirstViewAttach() {
        loadProfile()
    }

    /**
     * Progress is shown on subscribe and hidden in doFinally, which runs after success, error or
     * disposal.
     */
    fun loadClinics() {
        compositeDisposable.add(
            profileInteractor.getClinicsList()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe(LoadClinicsStart(this))
                .doFinally(LoadClinicsFinish(this))
                .subscribe(LoadClinicsSuccess(this), LoadClinicsError(this))
        )
    }

    /**
     * Sets the picked clinic's name on the view before the update request is sent, so the view
     * changes at once. ClinicPickedError restores the stored name if the request fails, and
     * ClinicPickedUpdate stores the clinic in profile on success.
     */
    fun onClinicPicked(clinicId: Int) {
        clinics.find { it.id == clinicId }?.let { viewState.setClinic(it.name) }
        // Only the clinic id is passed; the other five arguments are null.
        compositeDisposable.add(
            profileInteractor.profileRepository.updateProfile(clinicId, null, null, null, null, null)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe(ClinicPickedStart(this))
                .doFinally(ClinicPickedFinish(this))
                .subscribe(ClinicPickedUpdate(this, clinicId), ClinicPickedError(this))
        )
    }

    /**
     * Fetches the city list and opens the city picker; errors are discarded.
     */
    fun onChangeCityConfirmed() {
        compositeDisposable.add(
            cityRepository.citiesList()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(ChangeCityConfirmedSuccess(this), ChangeCityConfirmedErrorIgnorer)
        )
    }

    /**
     * Sends the city update; completion and errors are both discarded, and this presenter changes
     * neither the view's city text nor profile.
     */
    fun onCityPicked(cityId: Int) {
        compositeDisposable.add(
            profileInteractor.updateCity(cityId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(CityPickedNoOp, CityPickedErrorIgnorer)
        )
    }

    /**
     * Logout and deletion both toggle the logout progress indicator around their requests, and
     * completion runs a no-op.
     */
    fun onLogoutClicked() {
        compositeDisposable.add(
            profileInteractor.logout()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe(LogoutStart(this))
                .doFinally(LogoutFinish(this))
                .subscribe(LogoutNoOp)
        )
    }

    fun onDeleteProfileConfirmed() {
        compositeDisposable.add(
            profileInteractor.deleteProfile()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe(DeleteProfileStart(this))
                .doFinally(DeleteProfileFinish(this))
                .subscribe(DeleteProfileNoOp)
        )
    }

    /**
     * Opens phone_update_scope as a child of user_scope under the handler's context and installs a
     * module holding a listener bound to this presenter, then navigates. The listener closes the
     * scope again when the phone is updated or the screen exits. Because the scope is set up
     * before navigation, the module is already in place when the screen opens.
     */
    fun openPhoneUpdateScreen() {
        Toothpick.openScopes(scopeHandler.context, "user_scope", "phone_update_scope")
            .installModules(PhoneUpdateModule(PhoneUpdateListener(this)))
        userFlowRouter.navigateTo(Screens.PhoneUpdateScreen())
    }
}
