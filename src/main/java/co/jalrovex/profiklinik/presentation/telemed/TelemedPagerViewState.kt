/*
 * Implements TelemedPagerView by wrapping each selectTab call in a command. The command queue sees
 * the command before and after it is delivered to every attached view.
 */
package co.jalrovex.profiklinik.presentation.telemed

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

@Suppress("ClassName")
open class `TelemedPagerView$$State` : MvpViewState<TelemedPagerView>(), TelemedPagerView {

    override fun selectTab(position: Int) {
        val command = SelectTabCommand(position)
        // The queue records the command first, so it is kept even when no view is attached.
        mViewCommands.beforeApply(command)

        // With no views, the method returns before afterApply, so the queue keeps the command
        // until a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.selectTab(position)
        }

        mViewCommands.afterApply(command)
    }

    inner class SelectTabCommand(val position: Int) : ViewCommand<TelemedPagerView>("selectTab", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: TelemedPagerView) {
            mvpView.selectTab(position)
        }
    }

}
