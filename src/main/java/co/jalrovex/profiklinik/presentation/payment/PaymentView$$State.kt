/*
 * Records each showToast call as a command that holds the message, then passes the call to
 * attached views. With no view attached, it returns before afterApply, so the queued command stays
 * and its apply shows the same message on a view that attaches later.
 */
package co.jalrovex.profiklinik.presentation.payment

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `PaymentView$$State` : MvpViewState<PaymentView>(), PaymentView {

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showToast(message) }

        mViewCommands.afterApply(command)
    }

    inner class ShowToastCommand(
        private val message: String
    ) : ViewCommand<PaymentView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentView) {
            mvpView.showToast(message)
        }
    }

}
