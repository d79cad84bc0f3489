/*
 * Stands between LaboratoryPresenter and any attached LaboratoryView, so view calls survive
 * detachment. Each show method wraps its call in a command and records it through the strategy. It
 * then forwards the call to every attached view and lets the strategy update the record. A command
 * replays the same call when a view attaches later.
 */
package co.jalrovex.profiklinik.presentation.lab

import co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy
import co.jalrovex.profiklinik.domain.entities.LabEntity

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

class `LaboratoryView$$State` : MvpViewState<LaboratoryView>(), LaboratoryView {

    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(command)
        // With no view attached, this returns before afterApply, leaving the recorded command to
        // be applied when a view attaches.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showErrorMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showLabInfo(lab: LabEntity) {
        val command = ShowLabInfoCommand(lab)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showLabInfo(lab)
        }
        mViewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showLoading()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * All three commands carry the tag "lab" and the same strategy, so any rule the strategy
     * applies by tag covers loading, content and error together.
     */
    inner class ShowErrorMessageCommand(val message: String) : ViewCommand<LaboratoryView>("lab", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: LaboratoryView) {
            mvpView.showErrorMessage(message)
        }
    }


    inner class ShowLabInfoCommand(val lab: LabEntity) : ViewCommand<LaboratoryView>("lab", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: LaboratoryView) {
            mvpView.showLabInfo(lab)
        }
    }


    inner class ShowLoadingCommand : ViewCommand<LaboratoryView>("lab", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: LaboratoryView) {
            mvpView.showLoading()
        }
    }


}
