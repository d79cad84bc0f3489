/*
 * Implements CodeView as a Moxy view state. Each method wraps its call in a ViewCommand and hands
 * it to mViewCommands for its strategy to store. It then forwards the call to every attached view
 * and lets the strategy process the command again. Views attaching later receive the stored
 * commands, so the presenter can call view state methods whether or not a view is present.
 */
package co.jalrovex.login.presentation.code

import co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class CodeViewState : MvpViewState<CodeView>(), CodeView {

    override fun showResendButton() {
        val command = ShowResendButtonCommand()
        // beforeApply runs before the view check, so the command is stored even when no view is
        // attached.
        mViewCommands.beforeApply(command)

        // With no view the method stops before afterApply; the command stays queued and reaches
        // the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showResendButton()
        }

        // afterApply lets the strategy act on the command once it has run on the views, for
        // example removing a one-time command.
        mViewCommands.afterApply(command)
    }

    override fun showResendDelay(delay: String) {
        val command = ShowResendDelayCommand(delay)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showResendDelay(delay)
        }

        mViewCommands.afterApply(command)
    }

    override fun showResendProgress(visible: Boolean) {
        val command = ShowResendProgressCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showResendProgress(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Example: showConfirmProgress(true) with no view attached is stored; a later
     * showConfirmProgress(false) replaces it, so a view attaching afterwards only receives false.
     */
    override fun showConfirmProgress(visible: Boolean) {
        val command = ShowConfirmProgressCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showConfirmProgress(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showCodeError() {
        val command = ShowCodeErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCodeError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: String) {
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

    /**
     * This command and ShowResendDelayCommand share the tag "timer", matching the interface
     * annotations, so the tag-based strategy handles both under one tag.
     */
    inner class ShowResendButtonCommand : ViewCommand<CodeView>("timer", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: CodeView) {
            mvpView.showResendButton()
        }
    }

    inner class ShowResendDelayCommand(val delay: String) : ViewCommand<CodeView>("timer", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: CodeView) {
            mvpView.showResendDelay(delay)
        }
    }

    /**
     * The remaining commands use their method name as tag, together with the strategy declared for
     * that method on CodeView.
     */
    inner class ShowCodeErrorCommand : ViewCommand<CodeView>("showCodeError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CodeView) {
            mvpView.showCodeError()
        }
    }

    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<CodeView>("showErrorMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CodeView) {
            mvpView.showErrorMessage(message)
        }
    }

    inner class ShowResendProgressCommand(val show: Boolean) : ViewCommand<CodeView>("showResendProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CodeView) {
            mvpView.showResendProgress(show)
        }
    }

    inner class ShowConfirmProgressCommand(val show: Boolean) : ViewCommand<CodeView>("showConfirmProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CodeView) {
            mvpView.showConfirmProgress(show)
        }
    }
}
