/*
 * Records and forwards ChooseRelativeAccountsView calls. Each override wraps its arguments in a
 * ViewCommand and passes it to execute. execute stores the command in mViewCommands under its
 * strategy and applies it to every attached view, so a view that attaches later is brought up to
 * date by replay.
 */
package co.jalrovex.profiklinik.presentation.signup.relativeaccounts

import co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy
import co.jalrovex.profiklinik.domain.entities.RelativeEntity
import co.jalrovex.profiklinik.domain.entities.SignUpPatient

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `ChooseRelativeAccountsView$$State` : MvpViewState<ChooseRelativeAccountsView>(), ChooseRelativeAccountsView {

    /**
     * The selection, list and selected-patient commands use AddToEndSingleStrategy with their
     * method name as tag, so each keeps only its latest call.
     */
    inner class SelectAccountViewCommand(val patient: SignUpPatient) :
        ViewCommand<ChooseRelativeAccountsView>("selectAccountView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChooseRelativeAccountsView) {
            mvpView.selectAccountView(patient)
        }
    }

    inner class SetRelativesListCommand(val relatives: List<RelativeEntity>) :
        ViewCommand<ChooseRelativeAccountsView>("setRelativesList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChooseRelativeAccountsView) {
            mvpView.setRelativesList(relatives)
        }
    }

    inner class SetSelectedPatientCommand(val patient: SignUpPatient) :
        ViewCommand<ChooseRelativeAccountsView>("setSelectedPatient", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChooseRelativeAccountsView) {
            mvpView.setSelectedPatient(patient)
        }
    }

    /**
     * Loader, content and error all carry the tag "relative_accounts" and use
     * AddToEndSingleByTagStateStrategy, so that strategy sees the three screen states under one
     * key.
     */
    inner class ShowContentCommand :
        ViewCommand<ChooseRelativeAccountsView>("relative_accounts", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: ChooseRelativeAccountsView) {
            mvpView.showContent()
        }
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<ChooseRelativeAccountsView>("relative_accounts", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: ChooseRelativeAccountsView) {
            mvpView.showError(message)
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<ChooseRelativeAccountsView>("relative_accounts", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: ChooseRelativeAccountsView) {
            mvpView.showLoader()
        }
    }

    /**
     * beforeApply must come first so the command is kept even when no view is attached; in that
     * case the method returns early and replay on attach delivers it. afterApply then lets the
     * strategy prune after a live delivery.
     */
    private fun execute(command: ViewCommand<ChooseRelativeAccountsView>) {
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { command.apply(it) }
        mViewCommands.afterApply(command)
    }

    override fun selectAccountView(patient: SignUpPatient) = execute(SelectAccountViewCommand(patient))

    override fun setRelativesList(relatives: List<RelativeEntity>) = execute(SetRelativesListCommand(relatives))

    override fun setSelectedPatient(patient: SignUpPatient) = execute(SetSelectedPatientCommand(patient))

    override fun showContent() = execute(ShowContentCommand())

    override fun showError(message: String) = execute(ShowErrorCommand(message))

    override fun showLoader() = execute(ShowLoaderCommand())
}
