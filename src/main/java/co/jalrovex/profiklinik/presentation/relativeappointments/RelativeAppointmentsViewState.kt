/*
 * Records each call to the appointments screen as a command and forwards it to every attached
 * view, so that Moxy can replay the recorded state to a view that attaches later. Every method
 * follows the same order: build the command, give it to the queue before applying, call each view,
 * then report it applied. Most commands use AddToEndSingleStrategy, which keeps only the newest
 * command of each class in the queue. Error messages use OneExecutionStateStrategy, which drops a
 * command once it has been shown.
 */
package co.jalrovex.profiklinik.presentation.relativeappointments

import co.jalrovex.profiklinik.domain.Appointment

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

// Commands are always recorded, but only applied and finished when views are attached.
class `RelativeAppointmentsView$$State` : MvpViewState<RelativeAppointmentsView>(),
        RelativeAppointmentsView {

    /**
     * Holds the flag so that the same call can be replayed on a view that attaches later.
     */
    inner class ShowEmptyErrorCommand(val show: Boolean) : ViewCommand<RelativeAppointmentsView>(
            "showEmptyError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RelativeAppointmentsView) {
            view.showEmptyError(show)
        }

    }

    override fun showEmptyError(show: Boolean) {
        val showEmptyErrorCommand = ShowEmptyErrorCommand(show)
        // The command is queued before any view is touched, so the call is recorded even when no
        // view is attached. Under AddToEndSingleStrategy an earlier empty-error command is
        // replaced: true followed by false with no view leaves only false to replay.
        mViewCommands.beforeApply(showEmptyErrorCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showEmptyError(show)
        }
        mViewCommands.afterApply(showEmptyErrorCommand)
    }

    inner class ShowPageProgressCommand(val show: Boolean) : ViewCommand<RelativeAppointmentsView>(
            "showPageProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RelativeAppointmentsView) {
            view.showPageProgress(show)
        }

    }

    /**
     * Page and refresh progress are separate command classes, so a later call to one never removes
     * the other from the queue.
     */
    override fun showPageProgress(show: Boolean) {
        val showPageProgressCommand = ShowPageProgressCommand(show)
        mViewCommands.beforeApply(showPageProgressCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showPageProgress(show)
        }
        mViewCommands.afterApply(showPageProgressCommand)
    }

    inner class ShowRefreshProgressCommand(val show: Boolean) :
            ViewCommand<RelativeAppointmentsView>(
                    "showRefreshProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RelativeAppointmentsView) {
            view.showRefreshProgress(show)
        }

    }

    override fun showRefreshProgress(show: Boolean) {
        val showRefreshProgressCommand = ShowRefreshProgressCommand(show)
        mViewCommands.beforeApply(showRefreshProgressCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showRefreshProgress(show)
        }
        mViewCommands.afterApply(showRefreshProgressCommand)
    }

    /**
     * Keeps the list given to showAppointments, so a view that attaches later receives that list
     * together with the show flag.
     */
    inner class ShowAppointmentsCommand(val show: Boolean, val appointments: List<Appointment>) :
            ViewCommand<RelativeAppointmentsView>(
                    "showAppointments", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RelativeAppointmentsView) {
            view.showAppointments(show, appointments)
        }

    }

    override fun showAppointments(show: Boolean, appointments: List<Appointment>) {
        val showAppointmentsCommand = ShowAppointmentsCommand(show, appointments)
        mViewCommands.beforeApply(showAppointmentsCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showAppointments(show, appointments)
        }
        mViewCommands.afterApply(showAppointmentsCommand)
    }

    /**
     * If a view is attached, the message is shown once and then removed by afterApply. If no view
     * is attached, the message stays queued and is shown to the first view that attaches.
     */
    inner class ShowErrorMessageCommand(val message: String) :
            ViewCommand<RelativeAppointmentsView>(
                    "showErrorMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RelativeAppointmentsView) {
            view.showErrorMessage(message)
        }
    }

    override fun showErrorMessage(message: String) {
        val showErrorMessageCommand = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(showErrorMessageCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showErrorMessage(message) }
        mViewCommands.afterApply(showErrorMessageCommand)
    }

    inner class ShowEmptyViewCommand(val show: Boolean) :
            ViewCommand<RelativeAppointmentsView>(
                    "showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RelativeAppointmentsView) {
            view.showEmptyView(show)
        }
    }

    override fun showEmptyView(show: Boolean) {
        // Empty view, empty error and empty progress are independent commands, and each is
        // replaced only by a later call of the same method.
        val showEmptyViewCommand = ShowEmptyViewCommand(show)
        mViewCommands.beforeApply(showEmptyViewCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showEmptyView(show) }
        mViewCommands.afterApply(showEmptyViewCommand)
    }

    inner class ShowEmptyProgressCommand(val show: Boolean) :
            ViewCommand<RelativeAppointmentsView>(
                    "showEmptyProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RelativeAppointmentsView) {
            view.showEmptyProgress(show)
        }

    }

    /**
     * Replaying the queue restores the last flag passed here, whatever the list or error commands
     * hold.
     */
    override fun showEmptyProgress(show: Boolean) {
        val showEmptyProgressCommand = ShowEmptyProgressCommand(show)
        mViewCommands.beforeApply(showEmptyProgressCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showEmptyProgress(show) }
        mViewCommands.afterApply(showEmptyProgressCommand)
    }

}
