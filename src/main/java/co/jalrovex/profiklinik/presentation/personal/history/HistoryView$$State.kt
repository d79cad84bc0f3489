/*
 * Buffers and forwards HistoryView calls so a presenter can drive the history screen whether or
 * not a view is attached. Each override wraps its arguments in a command and hands it to the
 * command queue. It then pushes the call to every attached view and reports completion. The queue
 * replays commands through their apply methods when a view attaches, and the strategy named in
 * each command decides whether it stays queued.
 */
package co.jalrovex.profiklinik.presentation.personal.history

import co.jalrovex.profiklinik.domain.Appointment

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `HistoryView$$State` : MvpViewState<HistoryView>(), HistoryView {
    override fun showEmptyProgress(show: Boolean) {
        val command = ShowEmptyProgressCommand(show)
        // beforeApply lets the command's strategy update the queue first, so with
        // AddToEndSingleStrategy an earlier ShowEmptyProgressCommand is replaced and only the
        // latest show value is replayed later.
        mViewCommands.beforeApply(command)

        // With no attached view the call is only queued; returning here also skips afterApply, so
        // the command waits for the next view to attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmptyProgress(show)
        }

        // afterApply runs only after every attached view has handled the call; strategies that
        // drop commands once executed depend on it.
        mViewCommands.afterApply(command)
    }


    override fun showEmptyError(show: Boolean) {
        val command = ShowEmptyErrorCommand(show)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmptyError(show)
        }

        mViewCommands.afterApply(command)
    }


    override fun showEmptyView(show: Boolean) {
        val command = ShowEmptyViewCommand(show)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmptyView(show)
        }

        mViewCommands.afterApply(command)
    }


    override fun showAppointments(show: Boolean, appointments: List<Appointment>) {
        val command = ShowAppointmentsCommand(show, appointments)
        // The command holds this list reference and replays it as is, so a later view receives the
        // same appointments object passed here.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showAppointments(show, appointments)
        }

        mViewCommands.afterApply(command)
    }


    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        // Under OneExecutionStateStrategy the message is kept only until it has been shown once;
        // if no view is attached, the early return keeps it queued for the next view.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showErrorMessage(message)
        }

        mViewCommands.afterApply(command)
    }


    override fun showRefreshProgress(show: Boolean) {
        val command = ShowRefreshProgressCommand(show)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showRefreshProgress(show)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPageProgress(show: Boolean) {
        val command = ShowPageProgressCommand(show)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPageProgress(show)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the arguments of one call and re-invokes that method on a view
     * during replay; the string tag is how strategies match commands of the same kind.
     */
    inner class ShowEmptyProgressCommand(val show: Boolean) :
        ViewCommand<HistoryView>(
            "showEmptyProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HistoryView) {
            mvpView.showEmptyProgress(show)
        }
    }

    inner class ShowEmptyErrorCommand(val show: Boolean) :
        ViewCommand<HistoryView>(
            "showEmptyError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HistoryView) {
            mvpView.showEmptyError(show)
        }
    }


    inner class ShowEmptyViewCommand(val show: Boolean) :
        ViewCommand<HistoryView>(
            "showEmptyView",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HistoryView) {
            mvpView.showEmptyView(show)
        }
    }


    inner class ShowAppointmentsCommand(val show: Boolean, val appointments: List<Appointment>) :
        ViewCommand<HistoryView>(
            "showAppointments",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HistoryView) {
            mvpView.showAppointments(show, appointments)
        }
    }


    /**
     * Unlike the other commands here, this one uses OneExecutionStateStrategy, matching the
     * annotation on showErrorMessage.
     */
    inner class ShowErrorMessageCommand(val message: String) :
        ViewCommand<HistoryView>(
            "showErrorMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: HistoryView) {
            mvpView.showErrorMessage(message)
        }
    }


    inner class ShowRefreshProgressCommand(val show: Boolean) :
        ViewCommand<HistoryView>(
            "showRefreshProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HistoryView) {
            mvpView.showRefreshProgress(show)
        }
    }

    inner class ShowPageProgressCommand(val show: Boolean) :
        ViewCommand<HistoryView>(
            "showPageProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HistoryView) {
            mvpView.showPageProgress(show)
        }
    }
}
