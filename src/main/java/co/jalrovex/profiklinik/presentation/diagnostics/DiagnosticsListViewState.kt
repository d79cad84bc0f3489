/*
 * Implements the list view interface as a Moxy view state. Each call wraps its arguments in a
 * command and lets the command queue apply that command's strategy. It then forwards the call to
 * every attached view and lets the strategy finish. The queue is what a newly attached view
 * replays, so it keeps the latest command per tag for add-to-end-single methods and keeps pending
 * error messages until they have run once. Every method follows the same order: before-apply,
 * forward, after-apply.
 */
package co.jalrovex.profiklinik.presentation.diagnostics

import co.jalrovex.profiklinik.domain.Diagnostic

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `DiagnosticsListView$$State` : MvpViewState<DiagnosticsListView>(), DiagnosticsListView {
    override fun showPageProgress(show: Boolean) {
        val command = ShowPageProgressCommand(show)
        mViewCommands.run {
            // beforeApply runs the strategy first. For add-to-end-single it removes any queued
            // command with the same tag and appends this one, so calling showPageProgress(true)
            // then showPageProgress(false) while detached leaves only the false command.
            beforeApply(command)
            // Without attached views the command stays queued for later
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach { it.showPageProgress(show) }
            // afterApply runs only after delivery to the attached views; because run is inline,
            // the early return above exits the whole method, so this step is skipped when none are
            // attached.
            afterApply(command)
        }
    }

    override fun showRefreshProgress(show: Boolean) {
        val command = ShowRefreshProgressCommand(show)
        mViewCommands.run {
            beforeApply(command)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach { it.showRefreshProgress(show) }
            afterApply(command)
        }
    }

    override fun showEmptyProgress(show: Boolean) {
        val command = ShowEmptyProgressCommand(show)
        mViewCommands.run {
            beforeApply(command)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach { it.showEmptyProgress(show) }
            afterApply(command)
        }
    }

    override fun showEmptyError(show: Boolean) {
        val command = ShowEmptyErrorCommand(show)
        mViewCommands.run {
            beforeApply(command)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach { it.showEmptyError(show) }
            afterApply(command)
        }
    }

    override fun showEmptyView(show: Boolean) {
        val command = ShowEmptyViewCommand(show)
        mViewCommands.run {
            beforeApply(command)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach { it.showEmptyView(show) }
            afterApply(command)
        }
    }

    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        mViewCommands.run {
            beforeApply(command)
            // For this command afterApply is what takes the message off the queue once views have
            // shown it; the early return keeps it for the next view instead.
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach { it.showErrorMessage(message) }
            afterApply(command)
        }
    }

    override fun showData(show: Boolean, data: List<Diagnostic>) {
        val command = ShowDataCommand(show, data)
        mViewCommands.run {
            beforeApply(command)
            if (mViews == null || mViews.isEmpty()) return
            mViews.forEach { it.showData(show, data) }
            afterApply(command)
        }
    }

    /**
     * Each method's tag string must stay the same across calls, since the strategy compares tags
     * to decide which earlier command to replace.
     */
    inner class ShowPageProgressCommand(val show: Boolean): ViewCommand<DiagnosticsListView>("showPageProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiagnosticsListView) {
            mvpView.showPageProgress(show)
        }
    }

    inner class ShowRefreshProgressCommand(val show: Boolean): ViewCommand<DiagnosticsListView>("showRefreshProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiagnosticsListView) {
            mvpView.showRefreshProgress(show)
        }
    }

    inner class ShowEmptyProgressCommand(val show: Boolean): ViewCommand<DiagnosticsListView>("showEmptyProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiagnosticsListView) {
            mvpView.showEmptyProgress(show)
        }
    }

    inner class ShowEmptyErrorCommand(val show: Boolean): ViewCommand<DiagnosticsListView>("showEmptyError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiagnosticsListView) {
            mvpView.showEmptyError(show)
        }
    }

    inner class ShowEmptyViewCommand(val show: Boolean): ViewCommand<DiagnosticsListView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiagnosticsListView) {
            mvpView.showEmptyView(show)
        }
    }

    /**
     * This is the only command using the one-execution strategy; the others keep their last value
     * for replay.
     */
    inner class ShowErrorMessageCommand(val message: String): ViewCommand<DiagnosticsListView>("showErrorMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DiagnosticsListView) {
            mvpView.showErrorMessage(message)
        }
    }

    /**
     * Replay shows the flag and list from the most recent showData call, because earlier commands
     * with this tag were replaced.
     */
    inner class ShowDataCommand(val show: Boolean, val data: List<Diagnostic>): ViewCommand<DiagnosticsListView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiagnosticsListView) {
            mvpView.showData(show, data)
        }
    }
}
