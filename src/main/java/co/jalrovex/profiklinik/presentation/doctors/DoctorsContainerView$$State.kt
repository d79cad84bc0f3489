/*
 * View state for DoctorsContainerView. Every view call becomes a command that is recorded through
 * mViewCommands, forwarded to each attached view, then passed to afterApply. The strategy named in
 * each command decides what stays recorded for views that attach later.
 */
package co.jalrovex.profiklinik.presentation.doctors

import co.jalrovex.profiklinik.domain.Category
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `DoctorsContainerView$$State` : MvpViewState<DoctorsContainerView>(), DoctorsContainerView {

    override fun showData(show: Boolean, data: List<Category>) {
        val command = ShowDataCommand(show, data)
        // Recording happens before the attach check, so a call made while no view is attached is
        // still kept.
        mViewCommands.beforeApply(command)

        // With no views, afterApply is skipped entirely, so only the beforeApply half of the
        // strategy runs for that command.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showData(show, data)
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

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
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

    override fun showEmptyProgress(show: Boolean) {
        val command = ShowEmptyProgressCommand(show)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmptyProgress(show)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This showEmptyError takes only a flag, so no error object is recorded or replayed.
     */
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

    /**
     * AddToEndSingleStrategy keeps one command per class: after showData(true, a) then
     * showData(false, b), only the second is recorded.
     */
    inner class ShowDataCommand(val show: Boolean, val data: List<Category>)
        : ViewCommand<DoctorsContainerView>("showData", AddToEndSingleStrategy::class.java) {

        /**
         * Replays the data reference exactly as it was stored.
         */
        override fun apply(mvpView: DoctorsContainerView) {
            mvpView.showData(show, data)
        }
    }

    /**
     * Shown and hidden states of the empty view replace each other under this strategy, so only
     * the latest flag is replayed.
     */
    inner class ShowEmptyViewCommand(val show: Boolean)
        : ViewCommand<DoctorsContainerView>("showEmptyView", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DoctorsContainerView) {
            mvpView.showEmptyView(show)
        }
    }

    /**
     * OneExecutionStateStrategy makes a message a one-off. It stays recorded until it has been
     * applied, then is dropped, so a later attach does not show it again.
     */
    inner class ShowMessageCommand(val message: String)
        : ViewCommand<DoctorsContainerView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: DoctorsContainerView) {
            mvpView.showMessage(message)
        }
    }

    inner class ShowRefreshProgressCommand(val show: Boolean)
        : ViewCommand<DoctorsContainerView>("showRefreshProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DoctorsContainerView) {
            mvpView.showRefreshProgress(show)
        }
    }

    inner class ShowEmptyProgressCommand(val show: Boolean)
        : ViewCommand<DoctorsContainerView>("showEmptyProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DoctorsContainerView) {
            mvpView.showEmptyProgress(show)
        }
    }

    /**
     * Like the other flag commands, only the latest showEmptyError call survives for replay.
     */
    inner class ShowEmptyErrorCommand(val show: Boolean)
        : ViewCommand<DoctorsContainerView>("showEmptyError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DoctorsContainerView) {
            mvpView.showEmptyError(show)
        }
    }
}
