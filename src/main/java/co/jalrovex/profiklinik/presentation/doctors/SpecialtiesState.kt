/*
 * Drives a category list screen through a small state machine that decides when to load, what to
 * show and how to react to the result. Every public event goes to whichever State object is in
 * currentState at that moment. That object may swap in a new state, toggle views through
 * viewController, and start a request through loadData. Request results come back into the same
 * currentState, so each loading state's own handlers deal with its response. The RELEASED state
 * ends the cycle: it ignores every later event and leaves nothing that can move it elsewhere.
 */
package co.jalrovex.profiklinik.presentation.doctors

import co.jalrovex.profiklinik.domain.Category
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class SpecialtiesState(
    val requestFactory: () -> Single<List<Category>>,
    val viewController: ViewController
) {
    /**
     * Stays null until the first load. It holds only the latest request, so each new load and each
     * release cancel that one.
     */
    var disposable: Disposable? = null
    /**
     * The screen starts here, and nothing is fetched until restart() is called on this state.
     */
    var currentState: State = EMPTY()
    /**
     * Replaced only by a non-empty result. An empty result or a failure leaves the previous
     * contents in place.
     */
    val currentData = mutableListOf<Category>()

    private fun loadData() {
        // Cancelling the earlier request first means a stale response can never reach the state
        // machine alongside a newer one.
        disposable?.dispose()
        // Results go to currentState at the time they arrive, not to the state that started the
        // load. Every caller sets its loading state before calling here, so even a Single that
        // emits synchronously lands in that loading state and not in an idle one that would ignore
        // it.
        disposable = requestFactory().subscribe(
            { currentState.newData(it) },
            { currentState.fail(it) }
        )
    }

    /**
     * Each method is one event. A state that has no use for an event implements it as a no-op, so
     * callers can send any event in any state.
     */
    interface State {
        fun restart()
        fun refresh()
        fun newData(data: List<Category>)
        fun fail(error: Throwable)
        fun release()
    }

    /**
     * Each show flag switches one part of the screen on or off, so a transition must turn off what
     * the previous state showed.
     */
    interface ViewController {
        fun showEmptyProgress(show: Boolean)
        fun showEmptyView(show: Boolean)
        fun showEmptyError(show: Boolean, error: Throwable?)
        fun showData(show: Boolean, data: List<Category>)
        fun showRefreshProgress(show: Boolean)
        fun showErrorMessage(error: Throwable)
    }

    /**
     * Initial idle state with nothing on screen. Only restart and release do anything here.
     */
    inner class EMPTY : State {
        override fun restart() {
            currentState = EMPTY_PROGRESS()
            viewController.showEmptyProgress(true)
            loadData()
        }

        override fun refresh() {
            // Do Nothing
        }

        override fun newData(data: List<Category>) {
            // No Network
        }

        override fun fail(error: Throwable) {
            // No Network
        }

        override fun release() {
            currentState = RELEASED()
            disposable?.dispose()
        }
    }

    /**
     * Full-screen first load. For example, a result of three categories moves to DATA and shows
     * the list, while an empty result moves to EMPTY_DATA and shows the empty view.
     */
    inner class EMPTY_PROGRESS : State {
        override fun restart() {
            // Do Nothing
        }

        override fun refresh() {
            // Do Nothing
        }

        override fun newData(data: List<Category>) {
            if (data.isNotEmpty()) {
                currentState = DATA()
                currentData.clear()
                currentData.addAll(data)
                viewController.showData(true, data)
                viewController.showEmptyProgress(false)
            } else {
                currentState = EMPTY_DATA()
                viewController.showEmptyProgress(false)
                viewController.showEmptyView(true)
            }
        }

        override fun fail(error: Throwable) {
            currentState = EMPTY_ERROR()
            viewController.showEmptyProgress(false)
            viewController.showEmptyError(true, error)
        }

        override fun release() {
            currentState = RELEASED()
            disposable?.dispose()
        }
    }

    /**
     * The first load failed. restart hides the error view before showing progress again and
     * retrying.
     */
    inner class EMPTY_ERROR : State {
        override fun restart() {
            currentState = EMPTY_PROGRESS()
            viewController.showEmptyError(false, null)
            viewController.showEmptyProgress(true)
            loadData()
        }

        override fun refresh() {
            // Do Nothing
        }

        override fun newData(data: List<Category>) {
            // Do Nothing
        }

        override fun fail(error: Throwable) {
            // Do Nothing
        }

        override fun release() {
            currentState = RELEASED()
            disposable?.dispose()
        }
    }

    /**
     * The last result was empty, or a refresh from this state failed. Only a refresh can leave it.
     */
    inner class EMPTY_DATA : State {
        override fun restart() {
            // Do nothing
        }

        override fun refresh() {
            currentState = EMPTY_REFRESH()
            viewController.showRefreshProgress(true)
            loadData()
        }

        override fun newData(data: List<Category>) {
            // No Network
        }

        override fun fail(error: Throwable) {
            // No Network
        }

        override fun release() {
            currentState = RELEASED()
            disposable?.dispose()
        }
    }

    /**
     * Refreshing while the empty view is visible, so a non-empty result must also hide that view.
     */
    inner class EMPTY_REFRESH : State {
        override fun restart() {
            // Do Nothing
        }

        override fun refresh() {
            // Do Nothing
        }

        override fun newData(data: List<Category>) {
            if (data.isNotEmpty()) {
                currentState = DATA()
                currentData.clear()
                currentData.addAll(data)
                viewController.showData(true, data)
                viewController.showEmptyView(false)
                viewController.showRefreshProgress(false)
            } else {
                currentState = EMPTY_DATA()
                viewController.showRefreshProgress(false)
                viewController.showEmptyView(true)
            }
        }

        /**
         * The empty view stays on screen, so the failure is shown as a message instead of the
         * full-screen error.
         */
        override fun fail(error: Throwable) {
            currentState = EMPTY_DATA()
            viewController.showRefreshProgress(false)
            viewController.showErrorMessage(error)
        }

        override fun release() {
            currentState = RELEASED()
            disposable?.dispose()
        }
    }

    /**
     * The list is on screen. Only a refresh or a release acts here.
     */
    inner class DATA : State {
        override fun restart() {
            // Do Nothing
        }

        override fun refresh() {
            currentState = DATA_REFRESH()
            viewController.showRefreshProgress(true)
            loadData()
        }

        override fun newData(data: List<Category>) {
            // No Network
        }

        override fun fail(error: Throwable) {
            // No Network
        }

        override fun release() {
            currentState = RELEASED()
            disposable?.dispose()
        }
    }

    /**
     * Refreshing while the list stays visible.
     */
    inner class DATA_REFRESH : State {
        override fun restart() {
            // Do Nothing
        }

        override fun refresh() {
            // Do Nothing
        }

        override fun newData(data: List<Category>) {
            if (data.isNotEmpty()) {
                currentState = DATA()
                currentData.clear()
                currentData.addAll(data)
                viewController.showData(true, data)
                viewController.showRefreshProgress(false)
            } else {
                currentState = EMPTY_DATA()
                viewController.showRefreshProgress(false)
                // The list is hidden using the empty result itself, and the empty view takes its
                // place.
                viewController.showData(false, data)
                viewController.showEmptyView(true)
            }
        }

        /**
         * The list already shown stays, so the state goes back to DATA and only a message reports
         * the error.
         */
        override fun fail(error: Throwable) {
            currentState = DATA()
            viewController.showRefreshProgress(false)
            viewController.showErrorMessage(error)
        }

        override fun release() {
            currentState = RELEASED()
            disposable?.dispose()
        }
    }

    /**
     * Terminal state. Every handler is a no-op, so a response that arrives after release changes
     * nothing.
     */
    inner class RELEASED : State {
        override fun restart() {
            // Do Nothing
        }

        override fun refresh() {
            // Do Nothing
        }

        override fun newData(data: List<Category>) {
            // Do Nothing
        }

        override fun fail(error: Throwable) {
            // Do Nothing
        }

        override fun release() {
            // Do Nothing
        }
    }
}
