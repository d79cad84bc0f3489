/*
 * Drives the doctors list screen for one category. On the first view attach it restarts the
 * paginator and reports a category-open analytics event chosen by specialty type. Each page is
 * loaded in three steps: fetch the profile, fetch the doctors for the category id, telemedicine
 * flag and page, then pair every doctor with the profile's clinic. The paginator's view controller
 * forwards each state to the view and copies each data set into the doctors list. onDoctorClick
 * later indexes that list by position to store the chosen doctor and clinic, then navigates.
 */
package co.jalrovex.profiklinik.presentation.doctors

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.Paginator
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.core.toothpick.PrimitiveWrapper
import co.jalrovex.network.ErrorHandler
import co.jalrovex.profiklinik.data.SpecialtyType
import co.jalrovex.profiklinik.domain.interactor.AnalyticsInteractor
import co.jalrovex.profiklinik.domain.interactor.DoctorsInteractor
import co.jalrovex.profiklinik.domain.interactor.ProfileInteractor
import co.jalrovex.profiklinik.navigation.Screens
import co.jalrovex.profiklinik.presentation.DoctorModel
import co.jalrovex.profiklinik.toothpick.CategoryId
import co.jalrovex.profiklinik.toothpick.CategoryName
import co.jalrovex.profiklinik.toothpick.ForTelemedicine
import co.jalrovex.profiklinik.toothpick.UserFlowRouter
import ru.terrakok.cicerone.Router

class DoctorsListPresenter(
    val doctorsInteractor: DoctorsInteractor,
    val profileInteractor: ProfileInteractor,
    val schedulers: SchedulersProvider,
    val errorHandler: ErrorHandler,
    val specialtyType: SpecialtyType,
    val analyticsInteractor: AnalyticsInteractor,
    @UserFlowRouter
    val router: Router,
    @CategoryId
    val categoryIdWrapper: PrimitiveWrapper<Int>,
    @CategoryName
    val categoryName: String,
    @ForTelemedicine
    val forTelemedicine: PrimitiveWrapper<Boolean>
) : BasePresenter<DoctorsListView>() {

    /**
     * Holds the latest data set passed to showData, in the same order as the doctors sent to the
     * view, so a clicked list position finds the matching model and its clinic.
     */
    val doctors = mutableListOf<DoctorModel>()

    /**
     * Given a page number, the loader returns that page as a single list of models; the second
     * argument routes each paginator state change to the view.
     */
    val paginator =
        Paginator(
            // Loads one page of doctors for the category, each paired with the profile's clinic
            { page ->
                profileInteractor.getProfile()
                    .flatMap { profile ->
                        doctorsInteractor.doctorsRepository.getDoctors(
                            categoryIdWrapper.value,
                            forTelemedicine.value,
                            page
                        )
                            .subscribeOn(schedulers.io())
                            .observeOn(schedulers.ui())
                            .flattenAsObservable { it }
                            .map { doctor ->
                                DoctorModel(
                                    doctor,
                                    profile.clinic!!
                                )
                            }
                            .toList()
                    }.subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
            },
            object : Paginator.ViewController<DoctorModel> {

                override fun showEmptyProgress(show: Boolean) {
                    viewState.showEmptyProgress(show)
                }

                override fun showEmptyError(show: Boolean, error: Throwable?) {
                    viewState.showEmptyError(show)
                }

                override fun showEmptyView(show: Boolean) {
                    viewState.showEmptyView(show)
                }

                override fun showData(show: Boolean, data: MutableList<DoctorModel>) {
                    // Clearing before adding keeps doctors exactly equal to the latest data, while
                    // the view receives only the Doctor part of each model.
                    doctors.clear()
                    doctors.addAll(data)
                    viewState.showData(show, data.map { it.doctor })
                }

                override fun showErrorMessage(error: Throwable) {
                    // errorHandler hands the callback a String message, which the view shows once.
                    errorHandler.proceed(error) { viewState.showErrorMessage(it) }
                }

                override fun showRefreshProgress(show: Boolean) {
                    viewState.showRefreshProgress(show)
                }

                override fun showPageProgress(show: Boolean) {
                    viewState.showPageProgress(show)
                }
            }
        )

    override fun onDestroy() {
        // The paginator state is released before the presenter's subscriptions are disposed.
        paginator.currentState.release()
        compositeDisposable.dispose()
    }

    fun onDoctorClick(position: Int) {
        // position must lie within doctors; a click before any data arrives, or past its end,
        // throws IndexOutOfBoundsException.
        val doctor = doctors[position].doctor
        val clinic = doctors[position].clinic
        // The doctor and clinic are stored in the repository before the info screen is opened.
        doctorsInteractor.doctorsRepository.putDoctor(doctor, clinic)
        router.navigateTo(
            Screens.DoctorInfoScreen(
                specialtyType == SpecialtyType.DOCTOR,
                forTelemedicine.value,
                categoryIdWrapper.value,
                categoryName
            )
        )
    }

    override fun onFirstViewAttach() {
        paginator.currentState.restart()
        // DOCTOR reports a clinic category open, and every other specialty type reports a
        // diagnostic one; both events carry the current city and categoryName.
        when (specialtyType) {
            SpecialtyType.DOCTOR -> analyticsInteractor.analyticsEventReporter.reportClinicCategoryOpen(analyticsInteractor.provideCity(), categoryName)
            else -> analyticsInteractor.analyticsEventReporter.reportDiagnosticCategoryOpen(analyticsInteractor.provideCity(), categoryName)
        }
    }
}
