/*
 * Buffers every DoctorsListView call as a Moxy command object and forwards it to attached views.
 * Each method wraps its arguments in a command and passes it to mViewCommands.beforeApply so the
 * method's strategy updates the queue. If views are attached, the method calls each one and then
 * runs afterApply. With no view attached, the method returns early, so the command stays queued.
 * Moxy then applies the queued commands through each inner class's apply when a view attaches.
 */
package co.jalrovex.profiklinik.presentation.doctors

import co.jalrovex.profiklinik.domain.Doctor
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `DoctorsListView$$State` : MvpViewState<DoctorsListView>(), DoctorsListView {

    /**
     * Every method below follows this pattern; only the command class and the forwarded arguments
     * differ.
     */
    override fun showEmptyProgress(show: Boolean) {
        val command = ShowEmptyProgressCommand(show)
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays in the queue until a view attaches
        // and receives it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmptyProgress(show)
        }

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

    override fun showData(show: Boolean, data: List<Doctor>) {
        // The command keeps both arguments so the same show flag and list can be applied to a view
        // that attaches later.
        val command = ShowDataCommand(show, data)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showData(show, data)
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String) {
        // Under OneExecutionStateStrategy, afterApply removes this command once views have
        // received it, so the message is not repeated on reattach.
        val command = ShowErrorMessageCommand(message)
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
     * Under AddToEndSingleStrategy the queue keeps only the latest showEmptyProgress command:
     * calling true then false while detached leaves just false, and that is what a later view
     * receives.
     */
    inner class ShowEmptyProgressCommand(val show: Boolean)
        : ViewCommand<DoctorsListView>("showEmptyProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DoctorsListView) {
            mvpView.showEmptyProgress(show)
        }
    }

    inner class ShowEmptyErrorCommand(val show: Boolean)
        : ViewCommand<DoctorsListView>("showEmptyError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DoctorsListView) {
            mvpView.showEmptyError(show)
        }
    }

    inner class ShowEmptyViewCommand(val show: Boolean)
        : ViewCommand<DoctorsListView>("showEmptyView", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DoctorsListView) {
            mvpView.showEmptyView(show)
        }
    }

    /**
     * Replaying applies the stored list as-is, so a reattached view sees the last data set without
     * reloading.
     */
    inner class ShowDataCommand(val show: Boolean, val data: List<Doctor>)
        : ViewCommand<DoctorsListView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DoctorsListView) {
            mvpView.showData(show, data)
        }
    }

    /**
     * The strategy class given here must match the interface's annotation,
     * OneExecutionStateStrategy, or the replay behavior would differ from what DoctorsListView
     * declares.
     */
    inner class ShowErrorMessageCommand(val message: String)
        : ViewCommand<DoctorsListView>("showErrorMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: DoctorsListView) {
            mvpView.showErrorMessage(message)
        }
    }

    inner class ShowRefreshProgressCommand(val show: Boolean)
        : ViewCommand<DoctorsListView>("showRefreshProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DoctorsListView) {
            mvpView.showRefreshProgress(show)
        }
    }

    /**
     * Like every other command here, apply only forwards the stored argument to the matching
     * DoctorsListView method.
     */
    inner class ShowPageProgressCommand(val show: Boolean)
        : ViewCommand<DoctorsListView>("showPageProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DoctorsListView) {
            mvpView.showPageProgress(show)
        }
    }
}
