/*
 * Stands between PhoneUpdatePresenter and its views. Each PhoneUpdateView call is wrapped in a
 * command, recorded in mViewCommands, sent to every attached view, then handed back so the
 * strategy can prune it. A view that attaches later gets the kept commands replayed. Progress
 * state therefore survives re-creation, while error messages are shown at most once.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Queues each command by its strategy and forwards it to the attached views.
 */
class `PhoneUpdateView$$State` : MvpViewState<PhoneUpdateView>(), PhoneUpdateView {

    override fun showCodeSendProgress(show: Boolean) {
        val command = ShowCodeSendProgressCommand(show)
        // beforeApply runs first, so the command is queued even with no view attached. It is then
        // replayed on attach, and afterApply is skipped.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showCodeSendProgress(show)
        }

        // afterApply lets the strategy drop delivered commands. OneExecution commands are
        // therefore not replayed.
        mViewCommands.afterApply(command)
    }

    /**
     * Same path as showCodeSendProgress. A message sent while no view is attached waits for the
     * next attach, and one sent while a view is attached is never replayed.
     */
    override fun showPhoneError(message: String) {
        val command = ShowPhoneErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPhoneError(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same path as showPhoneError; the two differ only in the view method they reach
     * and in their tag.
     */
    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showErrorMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingle, a new command with the tag "showCodeSendProgress" replaces the queued
     * one, so only the latest progress state survives.
     */
    inner class ShowCodeSendProgressCommand(val show: Boolean) :
        ViewCommand<PhoneUpdateView>("showCodeSendProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PhoneUpdateView) {
            mvpView.showCodeSendProgress(show)
        }
    }

    /**
     * OneExecution keeps the command only until one delivery.
     */
    inner class ShowPhoneErrorCommand(val message: String) :
        ViewCommand<PhoneUpdateView>("showPhoneError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PhoneUpdateView) {
            mvpView.showPhoneError(message)
        }
    }

    /**
     * Kept only until one delivery, like ShowPhoneErrorCommand, so both can sit in the queue at
     * once when neither has been shown yet.
     */
    inner class ShowErrorMessageCommand(val message: String) :
        ViewCommand<PhoneUpdateView>("showErrorMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PhoneUpdateView) {
            mvpView.showErrorMessage(message)
        }
    }
}
