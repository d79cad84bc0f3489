/*
 * Loads the current clinic's lab data and pushes it to LaboratoryView as loading, content or
 * error. The first view attach starts one load and subscribes to clinic updates, so each true
 * emission reloads on the ui thread. Every load is kept in compositeDisposable and in a field that
 * tracks the newest one, and onDestroy disposes both. labInfo holds the last loaded lab for the
 * fragment's phone button.
 */
package co.jalrovex.profiklinik.presentation.lab

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.network.ErrorHandler
import co.jalrovex.profiklinik.domain.entities.LabEntity
import co.jalrovex.profiklinik.domain.interactor.AnalyticsInteractor
import co.jalrovex.profiklinik.domain.repository.ProfileRepository
import co.jalrovex.profiklinik.toothpick.MenuSubject
import co.jalrovex.profiklinik.toothpick.UserFlowRouter

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject

import ru.terrakok.cicerone.Router

class LaboratoryPresenter(
    val analyticsInteractor: AnalyticsInteractor,
    @UserFlowRouter val router: Router,
    @MenuSubject val menuSubject: Subject<Boolean>,
    private val profileRepository: ProfileRepository,
    private val schedulers: SchedulersProvider,
    private val errorHandler: ErrorHandler
) : BasePresenter<LaboratoryView>() {

    /**
     * Stays null until the first load succeeds, and keeps the previous lab when a later load
     * fails.
     */
    var labInfo: LabEntity? = null

    private var disposable: Disposable? = null

    override fun onFirstViewAttach() {
        loadLabInfo()
        // Reload whenever the current clinic changes
        compositeDisposable.add(
                profileRepository
                        .clinicUpdateObservable()
                        .filter { it }
                        // The subject emits on the io thread; the reload drives the view, so it
                        // runs on ui.
                        .observeOn(schedulers.ui())
                        .doOnNext { loadLabInfo() }
                        .subscribe()
        )
    }

    override fun onDestroy() {
        disposable?.dispose()
        compositeDisposable.dispose()
    }

    fun loadLabInfo() {
        // Cancels any load still running, so an older response cannot overwrite a newer one, and
        // drops it from the composite.
        disposable?.let { compositeDisposable.remove(it) }
        val newDisposable = profileRepository.currentClinic()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { viewState.showLoading() }
                .subscribe(
                        { clinic ->
                            labInfo = clinic.lab
                            viewState.showLabInfo(labInfo!!)
                        },
                        { error -> errorHandler.proceed(error) { viewState.showErrorMessage(it) } }
                )
        // Kept in the composite so onDestroy cancels it, and in the field so the next call can
        // cancel it. For example, two quick reloads leave only the second result on screen.
        compositeDisposable.add(newDisposable)
        disposable = newDisposable
    }

}
