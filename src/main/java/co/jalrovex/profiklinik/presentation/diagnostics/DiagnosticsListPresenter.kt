/*
 * Drives the diagnostics list through a Paginator. Pages are fetched from the interactor's
 * repository, and each paginator state change is forwarded to the Moxy viewState. Loading starts
 * when the first view attaches, and the paginator is released when the presenter is destroyed. The
 * router and menu subject are public because the fragment uses them directly.
 */
package co.jalrovex.profiklinik.presentation.diagnostics

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.Paginator
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.network.ErrorHandler
import co.jalrovex.profiklinik.domain.Diagnostic
import co.jalrovex.profiklinik.domain.interactor.DiagnosticsInteractor
import co.jalrovex.profiklinik.toothpick.MenuSubject

import com.arellomobile.mvp.InjectViewState

import io.reactivex.subjects.Subject

import javax.inject.Inject

import ru.terrakok.cicerone.Router

@InjectViewState
class DiagnosticsListPresenter @Inject constructor(
    val router: Router,
    val diagnosticsInteractor: DiagnosticsInteractor,
    val schedulers: SchedulersProvider,
    val errorHandler: ErrorHandler,
    @MenuSubject val menuSubject: Subject<Boolean>
) : BasePresenter<DiagnosticsListView>() {

    /**
     * Each page request subscribes on the io scheduler and delivers on the ui scheduler, so the
     * view callbacks below run there.
     */
    val paginator = Paginator<Diagnostic>(
        { page -> diagnosticsInteractor.diagnosticsRepository.getDiagnostics(page)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui()) },
        object : Paginator.ViewController<Diagnostic> {
            override fun showData(show: Boolean, data: List<Diagnostic>) {
                viewState.showData(show, data)
            }

            // The throwable is dropped here, so the view only learns whether to show the error.
            override fun showEmptyError(show: Boolean, error: Throwable) {
                viewState.showEmptyError(show)
            }

            override fun showEmptyProgress(show: Boolean) {
                viewState.showEmptyProgress(show)
            }

            override fun showEmptyView(show: Boolean) {
                viewState.showEmptyView(show)
            }

            override fun showErrorMessage(error: Throwable) {
                // The error handler turns the throwable into a message string before it reaches
                // the view.
                errorHandler.proceed(error) { message -> viewState.showErrorMessage(message) }
            }

            override fun showPageProgress(show: Boolean) {
                viewState.showPageProgress(show)
            }

            override fun showRefreshProgress(show: Boolean) {
                viewState.showRefreshProgress(show)
            }
        }
    )

    override fun onFirstViewAttach() {
        paginator.currentState.restart()
    }

    override fun onDestroy() {
        paginator.currentState.release()
        super.onDestroy()
    }
}
