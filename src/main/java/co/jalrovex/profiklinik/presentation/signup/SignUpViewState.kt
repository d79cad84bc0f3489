/*
 * Sits between a presenter and the attached SignUpView instances, turning each call into a
 * ViewCommand so it can be stored and replayed. Every method builds its command, lets
 * mViewCommands record it through beforeApply, forwards the call to each attached view, then calls
 * afterApply. The command's strategy class decides how long it stays in the stored list.
 * ShowContent and ShowLoader share the "sign_up" tag and one strategy. The toast uses a
 * one-execution strategy, and the dialog update uses an add-to-end-single strategy.
 */
package co.jalrovex.profiklinik.presentation.signup

import co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy
import co.jalrovex.profiklinik.domain.entities.SignUpPatient

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `SignUpView$$State` : MvpViewState<SignUpView>(), SignUpView {

    override fun showContent(isRelativeUsersExist: Boolean) {

        val command = ShowContentCommand(isRelativeUsersExist)
        // Recording happens before the view check, so with no view attached the command is still
        // kept and is applied when a view attaches later; afterApply is then skipped.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showContent(isRelativeUsersExist)
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoader() {

        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(message: String) {

        val command = ShowToastCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (mView in mViews) {
            mView.showToast(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun updateAccountInSignUpDialog(signUpPatient: SignUpPatient) {

        val command = UpdateAccountInSignUpDialogCommand(signUpPatient)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateAccountInSignUpDialog(signUpPatient)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses the same "sign_up" tag and strategy class as ShowLoaderCommand, so how one command
     * replaces the other in the stored list depends on that shared tag.
     */
    inner class ShowContentCommand(val isRelativeUsersExist: Boolean) :
        ViewCommand<SignUpView>("sign_up", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: SignUpView) {
            mvpView.showContent(isRelativeUsersExist)
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<SignUpView>("sign_up", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: SignUpView) {
            mvpView.showLoader()
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<SignUpView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SignUpView) {
            mvpView.showToast(message)
        }
    }

    inner class UpdateAccountInSignUpDialogCommand(val signUpPatient: SignUpPatient) :
        ViewCommand<SignUpView>("updateAccountInSignUpDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SignUpView) {
            mvpView.updateAccountInSignUpDialog(signUpPatient)
        }
    }
}
