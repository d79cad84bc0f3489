/*
 * Loads the user's appointments page by page through a Paginator and passes each state change to
 * the HistoryView view state. The injected ForTelemedicine flag picks which appointments the
 * repository returns. Every view attach triggers a refresh, and two injected streams restart or
 * refresh the list from elsewhere in the app. The paginator and those subscriptions are released
 * on destroy.
 */
package co.jalrovex.profiklinik.presentation.personal.history

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.Paginator
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.core.toothpick.PrimitiveWrapper
import co.jalrovex.network.ErrorHandler
import co.jalrovex.profiklinik.domain.Appointment
import co.jalrovex.profiklinik.domain.interactor.ProfileInteractor
import co.jalrovex.profiklinik.presentation.DeepLinkModel
import co.jalrovex.profiklinik.toothpick.ForTelemedicine
import co.jalrovex.profiklinik.toothpick.OpenHistorySubject
import co.jalrovex.profiklinik.toothpick.RefreshHistorySubject
import co.jalrovex.profiklinik.toothpick.UserFlowRouter

import com.jakewharton.rxrelay2.Relay

import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.Subject

import ru.terrakok.cicerone.Router

class HistoryPresenter(
    val profileInteractor: ProfileInteractor,
    val schedulers: SchedulersProvider,
    val errorHandler: ErrorHandler,
    @UserFlowRouter val router: Router,
    @OpenHistorySubject val openHistorySubject: Relay<DeepLinkModel>,
    @ForTelemedicine val forTelemedicine: PrimitiveWrapper<Boolean>,
    @RefreshHistorySubject val refreshHistorySubject: Subject<Boolean>
) : BasePresenter<HistoryView>() {

    /**
     * Each page request runs on the io scheduler and delivers on ui, so the callbacks below reach
     * viewState on the main thread.
     */
    val paginator = Paginator<Appointment>(
        { page ->
            profileInteractor.profileRepository.appointmentList(page, forTelemedicine.value, null)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
        },
        object : Paginator.ViewController<Appointment> {
            override fun showData(show: Boolean, data: List<Appointment>) {
                viewState.showAppointments(show, data)
            }

            // Only the flag reaches the view, and the throwable is not forwarded.
            override fun showEmptyError(isError: Boolean, error: Throwable) {
                viewState.showEmptyError(isError)
            }

            override fun showEmptyProgress(show: Boolean) {
                viewState.showEmptyProgress(show)
            }

            override fun showEmptyView(show: Boolean) {
                viewState.showEmptyView(show)
            }

            // ErrorHandler turns the throwable into a message, and showErrorMessage is passed as
            // the callback that receives it.
            override fun showErrorMessage(error: Throwable) {
                errorHandler.proceed(error, viewState::showErrorMessage)
            }

            override fun showPageProgress(show: Boolean) {
                viewState.showPageProgress(show)
            }

            override fun showRefreshProgress(show: Boolean) {
                viewState.showRefreshProgress(show)
            }
        }
    )

    /**
     * Refreshing on each attach, not only the first, reloads the list whenever a view comes back,
     * for example after recreation.
     */
    override fun attachView(view: HistoryView?) {
        super.attachView(view)
        paginator.refresh()
    }

    /**
     * These subscriptions are made once per presenter, so they drive the list even while no view
     * is attached. Any emitted value triggers the action whatever its content: an open-history
     * signal restarts the paginator and a refresh signal refreshes it. Stream errors go to the
     * RxJava global error handler.
     */
    override fun onFirstViewAttach() {
        compositeDisposable.addAll(
            openHistorySubject
                .observeOn(schedulers.ui())
                .subscribe(
                    {
                        paginator.restart()
                    },
                    Functions.ON_ERROR_MISSING),
            refreshHistorySubject
                .observeOn(schedulers.ui())
                .subscribe(
                    {
                        paginator.refresh()
                    },
                    Functions.ON_ERROR_MISSING)
        )
    }

    /**
     * Releasing the paginator and disposing both subscriptions stops further loads and signals
     * from reaching the view after destruction.
     */
    override fun onDestroy() {
        paginator.release()
        compositeDisposable.dispose()
    }
}
