/*
 * Stands between the presenter and its attached views. Each call wraps itself in a command and
 * registers it with the command list. It then forwards the call to every attached view, and
 * afterwards the command list keeps or drops the command according to its strategy.
 */
package co.jalrovex.profiklinik.presentation.diagnostic

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `DiagnosticInfoView$$State` : MvpViewState<DiagnosticInfoView>(), DiagnosticInfoView {
    override fun openSignUpScreen() {
        val command = OpenSignUpScreenCommand()
        mViewCommands.beforeApply(command)
        // With no view attached, this returns before afterApply, so under the one-execution
        // strategy the command stays queued and runs once a view attaches. After it has run,
        // afterApply removes it so it never replays.
        if (mViews == null || mViews.size == 0) return
        for (view in mViews) {
            view.openSignUpScreen()
        }
        mViewCommands.afterApply(command)
    }

    override fun showSignUpSuccess() {
        val command = ShowSignUpSuccessCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.size == 0) return
        for (view in mViews) {
            view.showSignUpSuccess()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowSignUpSuccessCommand : ViewCommand<DiagnosticInfoView>("showSignUpSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DiagnosticInfoView) {
            mvpView.showSignUpSuccess()
        }
    }

    inner class OpenSignUpScreenCommand : ViewCommand<DiagnosticInfoView>("openSignUpScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DiagnosticInfoView) {
            mvpView.openSignUpScreen()
        }
    }
}
