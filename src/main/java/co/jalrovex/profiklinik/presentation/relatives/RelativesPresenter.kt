/*
 * Loads the user's relatives, keeps the current list in a BehaviorSubject and sends display models
 * to the view. onFirstViewAttach starts the load and appends each relative emitted by the
 * repository's new-relatives stream. It also maps every list emission on the io scheduler into
 * RelativeModel rows with an age label, then delivers them on the UI scheduler. Every subscription
 * is held in compositeDisposable.
 */
package co.jalrovex.profiklinik.presentation.relatives

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.network.ErrorHandler
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.entities.RelativeEntity
import co.jalrovex.profiklinik.domain.interactor.RelativesInteractor
import co.jalrovex.profiklinik.presentation.mapper.RelativeModelMapper
import co.jalrovex.profiklinik.presentation.models.RelativeModel
import co.jalrovex.profiklinik.toothpick.UserFlowRouter

import io.reactivex.subjects.BehaviorSubject

import org.joda.time.LocalDate
import org.joda.time.Years

import ru.terrakok.cicerone.Router

class RelativesPresenter(
    private val relativesInteractor: RelativesInteractor,
    private val relativeModelMapper: RelativeModelMapper,
    private val errorHandler: ErrorHandler,
    private val schedulersProvider: SchedulersProvider,
    @UserFlowRouter val router: Router
) : BasePresenter<RelativesView>() {

    /**
     * The empty default keeps value!! below non-null, and the mapper emits an empty list to the
     * view straight after subscribing.
     */
    private val relativesSubject = BehaviorSubject.createDefault<List<RelativeEntity>>(emptyList())

    fun getRelativesList() {
        // Each call adds a separate subscription; a retry does not cancel an earlier request.
        compositeDisposable.add(relativesInteractor.getRelativesList()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .doOnSubscribe { viewState.showLoader() }
            .subscribe({
                viewState.showContent()
                // Replaces the whole list, dropping any relatives appended from the new-relatives
                // stream before the load finished.
                relativesSubject.onNext(it)
            }, {
                // The error handler turns the throwable into a message, and the view gets it only
                // through this callback.
                errorHandler.proceed(it) { msg ->
                    it.printStackTrace()
                    viewState.showError(msg)
                }
            })
        )
    }

    override fun onFirstViewAttach() {
        getRelativesList()

        compositeDisposable.add(relativesInteractor.relativesRepository.newRelativesObservable()
            .observeOn(schedulersProvider.ui())
            .subscribe {
                // Copies and appends without checking for duplicates, so a relative created
                // elsewhere appears without a reload.
                val newList = relativesSubject.value!!.toMutableList()
                newList.add(it)
                relativesSubject.onNext(newList)
            })

        compositeDisposable.add(relativesSubject.observeOn(schedulersProvider.io())
            .map { list ->
                list.map {
                    // Counts whole years only: someone whose birthday falls tomorrow, turning ten,
                    // still gives 9.
                    val yearDiff = Years.yearsBetween(it.birthday, LocalDate.now())
                    // yearDiff.years picks the plural form and is also the format argument.
                    val yearAge = relativeModelMapper.resourceManager.context.resources
                        .getQuantityString(
                            R.plurals.label_age,
                            yearDiff.years,
                            yearDiff.years
                        )
                    RelativeModel(
                        it.id,
                        it.fullName,
                        yearAge
                    )
                }
            }
            .observeOn(schedulersProvider.ui())
            .subscribe {
                viewState.setRelatives(it)
            }
        )
    }
}
