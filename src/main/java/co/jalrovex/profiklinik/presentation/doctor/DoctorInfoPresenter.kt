/*
 * Drives the doctor details screen. On first attach it reads the current doctor and clinic from
 * the repository, or leaves through the router if there is none. It then loads bookable dates,
 * sends the doctor info and price to the view, and reports an analytics event. The selected date
 * and time positions index into appointmentDates, and selectedPatient follows the relative picker.
 * onSignUpClicked books the chosen slot and hands the result to this package's consumer classes,
 * which read presenter fields back. All subscriptions share compositeDisposable, which onDestroy
 * disposes after resetting the chosen patient.
 */
package co.jalrovex.profiklinik.presentation.doctor

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.ResourceManager
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.core.toothpick.PrimitiveWrapper
import co.jalrovex.network.ErrorHandler
import co.jalrovex.profiklinik.data.SpecialtyType
import co.jalrovex.profiklinik.domain.AppointmentDate
import co.jalrovex.profiklinik.domain.Clinic
import co.jalrovex.profiklinik.domain.Doctor
import co.jalrovex.profiklinik.domain.entities.SignUpPatient
import co.jalrovex.profiklinik.domain.interactor.AnalyticsInteractor
import co.jalrovex.profiklinik.domain.interactor.ChooseRelativeInteractor
import co.jalrovex.profiklinik.domain.interactor.DoctorsInteractor
import co.jalrovex.profiklinik.domain.interactor.ProfileInteractor
import co.jalrovex.profiklinik.presentation.DeepLinkModel
import co.jalrovex.profiklinik.presentation.global.toPrice
import co.jalrovex.profiklinik.toothpick.CategoryId
import co.jalrovex.profiklinik.toothpick.CategoryName
import co.jalrovex.profiklinik.toothpick.ForTelemedicine
import co.jalrovex.profiklinik.toothpick.OpenHistorySubject
import co.jalrovex.profiklinik.toothpick.UserFlowRouter

import com.arellomobile.mvp.InjectViewState
import com.jakewharton.rxrelay2.Relay

import ru.terrakok.cicerone.Router

@InjectViewState
class DoctorInfoPresenter(
        val chooseRelativeInteractor: ChooseRelativeInteractor,
        val doctorsInteractor: DoctorsInteractor,
        val schedulers: SchedulersProvider,
        val specialtyType: SpecialtyType,
        val resourceManager: ResourceManager,
        val errorHandler: ErrorHandler,
        val analyticsInteractor: AnalyticsInteractor,
        val profileInteractor: ProfileInteractor,
        @UserFlowRouter val router: Router,
        @OpenHistorySubject val historyRelay: Relay<DeepLinkModel?>,
        @ForTelemedicine val forTelemedicine: PrimitiveWrapper<Boolean>,
        @CategoryName val categoryName: PrimitiveWrapper<String>,
        @CategoryId specialtyIdWrapper: PrimitiveWrapper<Int>
) : BasePresenter<DoctorInfoView>() {

    /**
     * Unwrapped once at construction; the wrapper itself is not kept.
     */
    val specialtyId: Int = specialtyIdWrapper.value

    /**
     * Only onFirstViewAttach assigns this, so loadAvailableDates and onSignUpClicked need it to
     * have found a doctor first.
     */
    lateinit var doctor: Doctor

    /**
     * Null until the chosen-patient stream emits; only a Relative gives the booking an account id.
     */
    var selectedPatient: SignUpPatient? = null
    var clinic: Clinic? = null
    /**
     * Index into appointmentDates; loadAvailableDates resets it to 0 when it is out of range for a
     * freshly loaded list.
     */
    var selectedDatePosition = 0
    /**
     * Cleared and refilled in place on each successful load, never reassigned.
     */
    val appointmentDates: MutableList<AppointmentDate> = mutableListOf()
    /**
     * Null means no time is picked; onSignUpClicked force-unwraps it, so a time must be chosen
     * before sign-up.
     */
    var selectedTimePosition: Int? = null

    override fun onFirstViewAttach() {
        // getDoctor's result is destructured into doctor and clinic. On null the screen exits and
        // the rest of this method is skipped, leaving doctor unassigned.
        val (doctor, clinic) = doctorsInteractor.doctorsRepository.getDoctor() ?: run {
            router.exit()
            return
        }
        this.doctor = doctor
        this.clinic = clinic

        // Dates load first but arrive later on the ui scheduler, after the view calls below have
        // been made.
        loadAvailableDates()
        viewState.setDoctorInfo(this.doctor)
        viewState.setSelectedDatePosition(selectedDatePosition)
        // A doctor with no online price sends null to the view.
        viewState.setOnlineConsultationPrice(doctor.onlineConsultPrice?.toPrice())

        // Any specialty type other than DOCTOR is reported as a diagnostic screen open.
        if (specialtyType == SpecialtyType.DOCTOR) {
            analyticsInteractor.analyticsEventReporter.reportDoctorScreenOpen(
                    analyticsInteractor.provideCity(), this.doctor.name)
        } else {
            analyticsInteractor.analyticsEventReporter.reportDiagnosticScreenOpen(
                    analyticsInteractor.provideCity(), this.doctor.name)
        }

        // Adding this to compositeDisposable lets onDestroy end it along with the requests.
        chooseRelativeInteractor.chosenPatientObservable()
                .observeOn(schedulers.ui())
                .subscribe { relative ->
                    selectedPatient = relative
                }
                .apply { compositeDisposable.add(this) }
    }

    override fun onDestroy() {
        // Resets the chosen patient to Me before disposing every subscription this presenter
        // added.
        chooseRelativeInteractor.chooseSignUpPatient(SignUpPatient.Me)
        compositeDisposable.dispose()
    }

    fun onSignUpClicked(comment: String) {
        // Throws if selectedTimePosition is null or either index is out of range; for example,
        // date 1 and time 2 pick appointmentDates[1].times[2].
        val time = appointmentDates[selectedDatePosition].times[selectedTimePosition!!]
        // For Me or no selection the relative argument is null. The emitted string goes to
        // OnSignUpPaymentConsumer as a payment url, errors go to OnSignUpErrorConsumer, and
        // progress is shown on subscribe.
        compositeDisposable.add(
                doctorsInteractor.doctorsRepository.createAppointment(doctor.id,
                        (selectedPatient as? SignUpPatient.Relative)?.account?.id, specialtyId,
                        time.startsAt, time.endsAt, comment, forTelemedicine.value)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .doOnSubscribe(OnSignUpProgressConsumer(this))
                        .doAfterTerminate(PresenterLambdaGroup(0, this))
                        .subscribe(OnSignUpPaymentConsumer(this), OnSignUpErrorConsumer(this), PresenterLambdaGroup(1, this))
        )
    }

    fun onLaterDatesSignupClicked() {
        // The profile is fetched only for its clinic phones; OnLaterDatesSignupErrorConsumer drops
        // failures, so no error is shown.
        compositeDisposable.add(
                profileInteractor.getProfile()
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .subscribe(OnLaterDatesSignupConsumer(this), OnLaterDatesSignupErrorConsumer)
        )
    }

    fun loadAvailableDates() {
        compositeDisposable.add(
                doctorsInteractor.doctorsRepository.getAppointmentDatetimes(doctor.id)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .doOnSubscribe {
                            viewState.showDatesLoading()
                        }
                        .subscribe(
                                { dates ->
                                    appointmentDates.clear()
                                    appointmentDates.addAll(dates)

                                    // The check runs on the refilled list, so an empty result
                                    // replaces earlier dates and shows the empty state.
                                    if (appointmentDates.isEmpty()) {
                                        viewState.showDatesEmpty()
                                    } else {
                                        viewState.showDates(appointmentDates)

                                        val datesCount = dates.count()
                                        // A selection that is still valid survives a reload; for
                                        // example, position 4 with 3 dates falls back to 0.
                                        if (selectedDatePosition !in 0 until datesCount) {
                                            selectedDatePosition = 0
                                        }
                                        // The times shown belong to the selected date, which was
                                        // adjusted just above.
                                        viewState.showTimes(dates[selectedDatePosition].times)
                                    }
                                },
                                { error ->
                                    errorHandler.proceed(error) {
                                        // errorHandler decides whether this block runs and which
                                        // value the view shows.
                                        viewState.showDatesLoadingError(it)
                                    }
                                }
                        )
        )
    }

}
