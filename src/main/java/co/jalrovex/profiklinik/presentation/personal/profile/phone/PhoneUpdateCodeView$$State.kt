/*
 * Implements PhoneUpdateCodeView by recording each call in mViewCommands under its command's
 * strategy, forwarding it to every attached view, then calling afterApply. With no view attached a
 * method returns after beforeApply, leaving stored commands for the next view. The resend button
 * and resend delay share the "timer" tag, the message and code error are delivered once, and the
 * two progress flags each keep their latest value.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

import co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `PhoneUpdateCodeView$$State` : MvpViewState<PhoneUpdateCodeView>(), PhoneUpdateCodeView {

    /**
     * Shares the "timer" tag with showResendDelay, so the strategy receives the button and the
     * countdown as one tagged group.
     */
    override fun showResendButton() {
        val command = ShowResendButtonCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showResendButton()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * delay arrives already as a String; this layer passes it to views without reading it.
     */
    override fun showResendDelay(delay: String) {
        val command = ShowResendDelayCommand(delay)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showResendDelay(delay)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the message waits in the queue and the first view to attach shows it
     * once.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same one-time delivery: two calls while detached queue two errors, each shown once on
     * attach.
     */
    override fun showCodeError() {
        val command = ShowCodeErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showCodeError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * After showResendProgress(true) then false, only false is kept for a late view.
     */
    override fun showResendProgress(show: Boolean) {
        val command = ShowResendProgressCommand(show)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showResendProgress(show)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Independent of the resend progress; each class holds its own last flag.
     */
    override fun showConfirmProgress(show: Boolean) {
        val command = ShowConfirmProgressCommand(show)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showConfirmProgress(show)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Tagged "timer" rather than with the method name, matching ShowResendDelayCommand.
     */
    inner class ShowResendButtonCommand() :
        ViewCommand<PhoneUpdateCodeView>("timer", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: PhoneUpdateCodeView) {
            mvpView.showResendButton()
        }
    }

    inner class ShowResendDelayCommand(val delay: String) :
        ViewCommand<PhoneUpdateCodeView>("timer", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: PhoneUpdateCodeView) {
            mvpView.showResendDelay(delay)
        }
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<PhoneUpdateCodeView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PhoneUpdateCodeView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * afterApply removes it from the queue once views have received it.
     */
    inner class ShowCodeErrorCommand() :
        ViewCommand<PhoneUpdateCodeView>("showCodeError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PhoneUpdateCodeView) {
            mvpView.showCodeError()
        }
    }

    inner class ShowResendProgressCommand(val show: Boolean) :
        ViewCommand<PhoneUpdateCodeView>("showResendProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PhoneUpdateCodeView) {
            mvpView.showResendProgress(show)
        }
    }

    inner class ShowConfirmProgressCommand(val show: Boolean) :
        ViewCommand<PhoneUpdateCodeView>("showConfirmProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PhoneUpdateCodeView) {
            mvpView.showConfirmProgress(show)
        }
    }
}
