/*
 * Sits between the presenter and every attached RelativeProfileView. Each interface method wraps
 * its call and arguments in a command object, passes it to mViewCommands.beforeApply, forwards the
 * call to each attached view, and then calls afterApply. Every command's apply repeats the stored
 * call on whatever view it is given, so the command can be applied again to another view. All
 * three commands use the same strategy class that the interface declares.
 */
package co.jalrovex.profiklinik.presentation.relativeprofile

import co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

class `RelativeProfileView$$State` : MvpViewState<RelativeProfileView>(), RelativeProfileView {

    /**
     * The first constructor argument is the command's tag, which here is the method name. Each of
     * the three commands has its own tag.
     */
    inner class ShowLoadingCommand : ViewCommand<RelativeProfileView>("showLoading", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: RelativeProfileView) {
            mvpView.showLoading()
        }

    }

    /**
     * Keeps the message so that apply can repeat the same call later on a different view.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<RelativeProfileView>("showError", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: RelativeProfileView) {
            mvpView.showError(message)
        }

    }

    inner class ShowRelativeInfoCommand(val gender: String, val birthday: String) : ViewCommand<RelativeProfileView>("showRelativeInfo", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: RelativeProfileView) {
            mvpView.showRelativeInfo(gender, birthday)
        }

    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        // beforeApply runs even when no view is attached. afterApply only runs after the loop has
        // delivered the call to at least one view.
        mViewCommands.beforeApply(command)
        // mViews is checked for both null and empty, and either case skips delivery and afterApply
        // alike.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showRelativeInfo(gender: String, birthday: String) {
        val command = ShowRelativeInfoCommand(gender, birthday)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showRelativeInfo(gender, birthday)
            }
            mViewCommands.afterApply(command)
        }
    }

}
