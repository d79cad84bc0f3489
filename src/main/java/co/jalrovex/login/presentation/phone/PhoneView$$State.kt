/*
 * Sits between PhonePresenter and its attached PhoneView objects. Each view method wraps its call
 * in a ViewCommand, registers it with the command queue, forwards it to every attached view, then
 * lets the queue finish the command. Each command's strategy decides what is replayed to a view
 * that attaches later.
 */
package co.jalrovex.login.presentation.phone

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `PhoneView$$State` : MvpViewState<PhoneView>(), PhoneView {
    
    override fun showCodeSendProgress(show: Boolean) {
        val command = ShowCodeSendProgressCommand(show)
        // beforeApply runs even with no view attached, so the command is queued for replay when
        // one attaches.
        mViewCommands.beforeApply(command)
        
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showCodeSendProgress(show)
        }
        
        // For OneExecutionStateStrategy commands this removes them once delivered, so errors do
        // not reappear on reattach.
        mViewCommands.afterApply(command)
    }
    
    /**
     * AddToEndSingleStrategy keeps only the latest progress command, so a view that attaches later
     * gets the current show value.
     */
    inner class ShowCodeSendProgressCommand(val show: Boolean)
        : ViewCommand<PhoneView>("showCodeSendProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhoneView) {
            mvpView.showCodeSendProgress(show)
        }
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
    
    inner class ShowErrorMessageCommand(val message: String)
        : ViewCommand<PhoneView>("showErrorMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhoneView) {
            mvpView.showErrorMessage(message)
        }
    }

    override fun showPhoneError() {
        val command = ShowPhoneErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showPhoneError()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPhoneErrorCommand()
        : ViewCommand<PhoneView>("showPhoneError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhoneView) {
            mvpView.showPhoneError()
        }
    }
}
