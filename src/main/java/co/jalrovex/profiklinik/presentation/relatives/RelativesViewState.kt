/*
 * Records every RelativesView call as a command in mViewCommands, so views that attach later get
 * the calls replayed in order. Each of the four overrides follows the same path. It builds a
 * command, registers it with beforeApply, forwards the call to every attached view, and then calls
 * afterApply. The list is replayed under Moxy's AddToEndSingleStrategy, so only its latest
 * setRelatives survives in the queue. Loader, content and error commands share the tag "relatives"
 * and the AddToEndSingleByTagStateStrategy.
 */
package co.jalrovex.profiklinik.presentation.relatives

import co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy
import co.jalrovex.profiklinik.presentation.models.RelativeModel

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `RelativesView$$State` : MvpViewState<RelativesView>(), RelativesView {

    override fun setRelatives(relativesList: List<RelativeModel>) {
        val command = SetRelativesCommand(relativesList)
        mViewCommands.beforeApply(command)
        // When mViews is null or empty, nothing is forwarded and afterApply is skipped. The
        // command then waits in the queue for the next view that attaches.
        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach {
                it.setRelatives(relativesList)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command keeps the list reference passed in, so replay shows that list's contents as they
     * are at replay time.
     */
    inner class SetRelativesCommand(
        val relativesList: List<RelativeModel>
    ) : ViewCommand<RelativesView>("setRelatives", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RelativesView) {
            mvpView.setRelatives(relativesList)
        }
    }

    /**
     * Using the same tag "relatives" as the content and error commands lets the tag strategy treat
     * the three as one screen state.
     */
    inner class ShowLoaderCommand : ViewCommand<RelativesView>("relatives", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: RelativesView) {
            mvpView.showLoader()
        }

    }

    inner class ShowContentCommand : ViewCommand<RelativesView>("relatives", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: RelativesView) {
            mvpView.showContent()
        }

    }

    /**
     * The message is captured so that a view recreated later shows the same error text.
     */
    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<RelativesView>("relatives", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: RelativesView) {
            mvpView.showError(message)
        }

    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach {
                it.showLoader()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach {
                it.showContent()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach {
                it.showError(message)
            }
            mViewCommands.afterApply(command)
        }
    }
}
