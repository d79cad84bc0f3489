/*
 * Records each selectTab call as a command and forwards it to every attached view. The command
 * goes to mViewCommands before delivery, but afterApply runs only when at least one view received
 * it. OneExecutionStateStrategy decides what stays queued for views that attach later.
 */
package co.jalrovex.profiklinik.presentation.personal

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `PersonalCabinetView$$State`: MvpViewState<PersonalCabinetView>(), PersonalCabinetView {
    override fun selectTab(position: Int) {
        val command = SelectTabCommand(position)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach{it.selectTab(position)}
        mViewCommands.afterApply(command)
    }

    inner class SelectTabCommand(val position: Int):
        ViewCommand<PersonalCabinetView>("selectTab", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PersonalCabinetView) {
            mvpView.selectTab(position)
        }
    }
}
