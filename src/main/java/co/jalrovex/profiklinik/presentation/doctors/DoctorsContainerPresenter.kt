/*
 * Loads the specialty categories for the doctors container screen and forwards every loading phase
 * to the view. SpecialtiesState calls a loader lambda to fetch the list, and its ViewController
 * callbacks push progress, data, empty and error states to viewState. The presenter keeps its own
 * copy of the last loaded list in specialties. Loading restarts on first view attach and whenever
 * the clinic changes. Both stop in onDestroy.
 */
package co.jalrovex.profiklinik.presentation.doctors

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.core.toothpick.PrimitiveWrapper
import co.jalrovex.network.ErrorHandler
import co.jalrovex.profiklinik.data.SpecialtyType
import co.jalrovex.profiklinik.domain.Category
import co.jalrovex.profiklinik.domain.interactor.DoctorsInteractor
import co.jalrovex.profiklinik.domain.interactor.ProfileInteractor
import co.jalrovex.profiklinik.toothpick.ForTelemedicine
import co.jalrovex.profiklinik.toothpick.MenuSubject
import co.jalrovex.profiklinik.toothpick.UserFlowRouter

import com.arellomobile.mvp.InjectViewState

import io.reactivex.subjects.Subject

import ru.terrakok.cicerone.Router

@InjectViewState
class DoctorsContainerPresenter(
    private val doctorsInteractor: DoctorsInteractor,
    private val profileInteractor: ProfileInteractor,
    private val schedulers: SchedulersProvider,
    val specialtyType: SpecialtyType,
    private val errorHandler: ErrorHandler,
    @UserFlowRouter val router: Router,
    @MenuSubject val menuSubject: Subject<Boolean>,
    @ForTelemedicine val forTelemedicine: PrimitiveWrapper<Boolean>
) : BasePresenter<DoctorsContainerView>() {

    /**
     * The when is re-evaluated on every call, so forTelemedicine.value is read again at each load;
     * work runs on io and results arrive on ui, so the view callbacks run on the main thread.
     */
    val specialtiesState = SpecialtiesState(
        {
            (when (specialtyType) {
                // Only DIAGNOSTIC ignores the telemedicine flag, and every other type passes it to
                // the doctor categories query.
                SpecialtyType.DIAGNOSTIC -> doctorsInteractor.doctorsRepository.getDiagnosticCategories()
                else -> doctorsInteractor.doctorsRepository.getDoctorCategories(forTelemedicine.value)
            }).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
        },
        object : SpecialtiesState.ViewController {

            override fun showRefreshProgress(show: Boolean) {
                viewState.showRefreshProgress(show)
            }

            override fun showErrorMessage(error: Throwable) {
                // errorHandler turns the throwable into a text that is shown once through
                // showMessage.
                errorHandler.proceed(error) { viewState.showMessage(it) }
            }

            override fun showData(show: Boolean, data: List<Category>) {
                // The list is replaced rather than appended, so after loads of 3 and then 2
                // categories it holds exactly those 2.
                specialties.apply {
                    clear()
                    addAll(data)
                }
                viewState.showData(show, data)
            }

            override fun showEmptyView(show: Boolean) {
                viewState.showEmptyView(show)
            }

            override fun showEmptyProgress(show: Boolean) {
                viewState.showEmptyProgress(show)
            }

            override fun showEmptyError(show: Boolean, e: Throwable?) {
                // The throwable is not passed on, so the view gets only the flag.
                viewState.showEmptyError(show)
            }
        }
    )

    /**
     * This list is filled only through showData and stays empty until the first successful load.
     */
    val specialties: MutableList<Category> = mutableListOf()

    /**
     * The subscription sits in compositeDisposable, so onDestroy stops clinic changes from
     * triggering further reloads.
     */
    init {
        // Reload the specialties whenever the selected clinic changes
        compositeDisposable.add(
            profileInteractor.profileRepository.clinicUpdateObservable()
                .subscribe(
                    { specialtiesState.currentState.restart() }
                )
        )
    }

    override fun onDestroy() {
        specialtiesState.currentState.release()
        compositeDisposable.dispose()
    }

    /**
     * The first load waits for an attached view.
     */
    override fun onFirstViewAttach() {
        specialtiesState.currentState.restart()
    }
}
