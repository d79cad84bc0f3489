/*
 * Loads a relative's appointments page by page and drives RelativeAppointmentsView through a
 * Paginator. The paginator gets a loader that fetches a page from the profile repository for the
 * injected relative id, subscribing on the io scheduler and delivering on ui. It also gets a
 * ViewController that passes each state change on to viewState. Paging starts with restart on the
 * first view attach and is released on destroy, before the presenter's disposables are disposed.
 */
package co.jalrovex.profiklinik.presentation.relativeappointments

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.Paginator
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.core.toothpick.PrimitiveWrapper
import co.jalrovex.network.ErrorHandler
import co.jalrovex.profiklinik.domain.Appointment
import co.jalrovex.profiklinik.domain.interactor.ProfileInteractor
import co.jalrovex.profiklinik.toothpick.RelativeId
import javax.inject.Inject

class RelativeAppointmentsPresenter @Inject constructor(
    val profileInteractor: ProfileInteractor,
    val schedulers: SchedulersProvider,
    val errorHandler: ErrorHandler,
    @RelativeId val relativeIdWrapper: PrimitiveWrapper<Int>
) : BasePresenter<RelativeAppointmentsView>() {
    /**
     * The second argument to appointmentList is passed as null; the third is the id that
     * SingleRelativeFragment installed under RelativeId.
     */
    val paginator = Paginator(
        { page ->
            profileInteractor.profileRepository.appointmentList(page, null, relativeIdWrapper.value)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
        },
        object : Paginator.ViewController<Appointment> {
            override fun showEmptyProgress(show: Boolean) {
                viewState.showEmptyProgress(show)
            }

            // The throwable is dropped here, so the view only toggles its error group; per-message
            // errors go through showErrorMessage.
            override fun showEmptyError(show: Boolean, error: Throwable?) {
                viewState.showEmptyError(show)
            }

            override fun showEmptyView(show: Boolean) {
                viewState.showEmptyView(show)
            }

            override fun showData(show: Boolean, data: List<Appointment>) {
                viewState.showAppointments(show, data)

            }

            // Whatever message errorHandler.proceed hands to this lambda is shown as a toast by
            // the view.
            override fun showErrorMessage(error: Throwable) {
                errorHandler.proceed(error) { message ->
                    viewState.showErrorMessage(message)
                }
            }

            override fun showRefreshProgress(show: Boolean) {
                viewState.showRefreshProgress(show)
            }

            override fun showPageProgress(show: Boolean) {
                viewState.showPageProgress(show)
            }
        }
    )

    override fun onFirstViewAttach() {
        // onFirstViewAttach runs once per presenter, so a recreated view gets the existing state
        // replayed through viewState and no new load starts.
        paginator.currentState.restart()
    }

    override fun onDestroy() {
        paginator.currentState.release()
        compositeDisposable.dispose()
    }
}
