/*
 * Drives the relative-account selection screen. On first attach it subscribes to the interactor's
 * chosen-patient stream and loads the relatives list, and both results reach the view on the UI
 * scheduler. Both subscriptions go into the base presenter's compositeDisposable, so they share
 * one container and neither is disposed here.
 */
package co.jalrovex.profiklinik.presentation.signup.relativeaccounts

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.network.ErrorHandler
import co.jalrovex.profiklinik.domain.interactor.ChooseRelativeInteractor
import co.jalrovex.profiklinik.domain.interactor.RelativesInteractor
import co.jalrovex.profiklinik.toothpick.UserFlowRouter
import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.terrakok.cicerone.Router

@InjectViewState
class ChooseRelativeAccountsPresenter @Inject constructor(
    val chooseRelativeInteractor: ChooseRelativeInteractor,
    private val relativesInteractor: RelativesInteractor,
    private val errorHandler: ErrorHandler,
    private val schedulers: SchedulersProvider,
    @UserFlowRouter val router: Router
) : BasePresenter<ChooseRelativeAccountsView>() {

    fun observeSelectedPatient() {
        val selectedPatientDisposable = chooseRelativeInteractor.chosenPatientObservable()
            .observeOn(schedulers.ui())
            .subscribe {
                viewState.setSelectedPatient(it)
            }
        compositeDisposable.add(selectedPatientDisposable)
    }

    /**
     * Moxy calls this only for the first attached view, so a re-attached view gets its state
     * replayed rather than starting new subscriptions.
     */
    override fun onFirstViewAttach() {
        observeSelectedPatient()
        loadRelatives()
    }

    fun loadRelatives() {
        // The fetch runs on the io scheduler. doOnSubscribe shows the loader, and the callbacks
        // after it run on ui.
        val relativesDisposable = relativesInteractor
            .getRelativesList()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { viewState.showLoader() }
            .subscribe(
                {
                    // showContent comes before the list so the loader is replaced before the data
                    // arrives.
                    viewState.showContent()
                    viewState.setRelativesList(it)
                },
                { e ->
                    errorHandler.proceed(e) { viewState.showError(it) }
                }
            )
        // A failure is mapped by errorHandler to a message string, which is passed to showError.
        compositeDisposable.add(relativesDisposable)
    }
}
