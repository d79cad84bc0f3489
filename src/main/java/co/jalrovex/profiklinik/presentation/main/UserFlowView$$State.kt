/*
 * Records each UserFlowView call as a command and forwards it to every attached view. Each method
 * builds a command and passes it to mViewCommands.beforeApply. If views are attached, it calls
 * them directly and then calls afterApply. Both commands use the one-execution strategy, so a call
 * reaches a view once and is not replayed every time a view reattaches.
 */
package co.jalrovex.profiklinik.presentation.main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `UserFlowView$$State` : MvpViewState<UserFlowView>(), UserFlowView {

    override fun showMisMigrationAlert() {
        val command = ShowMisMigrationAlertCommand()
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command recorded by beforeApply stays queued,
        // and its apply makes the call on a view that attaches later.
        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showMisMigrationAlert() }

        mViewCommands.afterApply(command)
    }

    inner class ShowMisMigrationAlertCommand :
            ViewCommand<UserFlowView>("showMisMigrationAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserFlowView) {
            mvpView.showMisMigrationAlert()
        }
    }

    override fun showRateAppDialog() {
        val command = ShowRateAppDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showRateAppDialog() }

        mViewCommands.afterApply(command)
    }

    inner class ShowRateAppDialogCommand :
            ViewCommand<UserFlowView>("showRateAppDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserFlowView) {
            mvpView.showRateAppDialog()
        }
    }

}
