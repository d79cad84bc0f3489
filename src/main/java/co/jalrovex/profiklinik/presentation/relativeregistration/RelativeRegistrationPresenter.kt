/*
 * Runs the relative-registration form. On first attach it loads the clinic list and shows loading,
 * then either the form or an error. Birthday, gender and clinic picks are stored in nullable
 * fields and sent back to the view as display strings. Clinic picks arrive as names and are
 * matched against the loaded list to get an id, so the list must be loaded first. On register, the
 * stored picks and the typed fields go to createRelative. Both requests run on the io scheduler,
 * deliver on ui, and are kept in compositeDisposable.
 */
package co.jalrovex.profiklinik.presentation.relativeregistration

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.ResourceManager
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.network.ErrorHandler
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.Clinic
import co.jalrovex.profiklinik.domain.Gender
import co.jalrovex.profiklinik.domain.interactor.ChooseRelativeInteractor
import co.jalrovex.profiklinik.domain.interactor.ProfileInteractor
import co.jalrovex.profiklinik.domain.interactor.RelativesInteractor
import co.jalrovex.profiklinik.toothpick.UserFlowRouter
import java.util.Locale
import javax.inject.Inject
import org.joda.time.LocalDate
import ru.terrakok.cicerone.Router

class RelativeRegistrationPresenter @Inject constructor (

        private val profileInteractor: ProfileInteractor,

        private val relativesInteractor: RelativesInteractor,

        val chooseRelativeInteractor: ChooseRelativeInteractor,

        private val schedulersProvider: SchedulersProvider,

        val resourceManager: ResourceManager,

        val errorHandler: ErrorHandler,

        @UserFlowRouter
        val router: Router

) : BasePresenter<RelativeRegistrationView>() {

    /**
     * Only getClinicsList fills this list, and onClinicSelected searches it.
     */
    val clinics: MutableList<Clinic> = mutableListOf()

    /**
     * These three fields stay null until the user picks a value. They are passed to createRelative
     * as they are, including null.
     */
    internal var selectedGender: Gender? = null

    var selectedBirthday: LocalDate? = null

    var selectedClinicId: Int? = null

    override fun onFirstViewAttach() {
        getClinicsList()
    }

    fun onBirthdaySelected(birthday: LocalDate) {
        selectedBirthday = birthday
        // The month name follows the Russian locale, and the day is padded to two digits. For
        // example, the 5th of a month prints as "05", then the full month name, then the
        // four-digit year.
        viewState.setBirthday(birthday.toString("dd MMMM yyyy", Locale("ru", "RU")))
    }

    internal fun onGenderSelected(gender: Gender) {
        selectedGender = gender
        when (gender) {
            Gender.MALE -> viewState.setGender(
                    resourceManager.getString(R.string.male)
            )
            Gender.FEMALE -> viewState.setGender(
                    resourceManager.getString(R.string.female)
            )
        }
    }

    fun onClinicSelected(clinicName: String) {
        // first() throws NoSuchElementException if no clinic has exactly this name. With
        // duplicate names, the earliest one in the list wins.
        selectedClinicId = clinics.first { it.name.equals(clinicName) }.id
        viewState.setClinic(clinicName)
    }

    fun onRegisterClicked(
            lastName: String?,
            firstName: String?,
            middleName: String?,
            phone: String?,
            selectAfterCreate: Boolean
    ) {
        // Each click starts a new request. An earlier request that is still running is not
        // cancelled, and both remain in compositeDisposable.
        val disposable = relativesInteractor.createRelative(
                clinicId = selectedClinicId,
                lastName = lastName,
                firstName = firstName,
                middleName = middleName,
                phone = phone,
                birthday = selectedBirthday,
                gender = selectedGender
        ).subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .doOnSubscribe(RegisterShowProgressConsumer(this))
                .doFinally(RegisterHideProgressAction(this))
                .subscribe(
                        RegisterSuccessConsumer(this, selectAfterCreate),
                        RegisterErrorConsumer(this)
                )
        compositeDisposable.add(disposable)
    }

    fun getClinicsList() {
        val disposable = profileInteractor.getClinicsList()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .doOnSubscribe { viewState.showLoading() }
                .subscribe(
                        { items ->
                            clinics.clear()
                            clinics.addAll(items)
                            viewState.showForm()
                        },
                        { viewState.showError() }
                )
        compositeDisposable.add(disposable)
    }

}
