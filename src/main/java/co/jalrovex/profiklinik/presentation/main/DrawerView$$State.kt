/*
 * Implements DrawerView for the presenter. Each method wraps its arguments in a command, lets the
 * command's strategy update the shared mViewCommands queue, forwards the call to every view in
 * mViews, then calls afterApply. The queue is what a view replays when it attaches, so each
 * command's strategy decides what a late or recreated view sees. Menu open and close are never
 * stored, selections pile up in order, the two visibility flags keep only their latest value, and
 * the terms dialog runs once.
 */
package co.jalrovex.profiklinik.presentation.main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

/**
 * Shorthand for commands applied to a DrawerView.
 */
typealias DrawerViewCommand = ViewCommand<DrawerView>

/**
 * Records each call according to its strategy and forwards it to every attached view.
 */
class `DrawerView$$State` : MvpViewState<DrawerView>(),
        DrawerView {

    // SkipStrategy never touches the queue, so an openMenu sent with no view attached is lost, and
    // a recreated view does not reopen the menu.
    inner class OpenMenuCommand : DrawerViewCommand("openMenu", SkipStrategy::class.java) {
        override fun apply(view: DrawerView) {
            view.openMenu()
        }
    }

    // Skipped the same way, so no stale open or closed state is ever replayed to a new view.
    inner class CloseMenuCommand : DrawerViewCommand("closeMenu", SkipStrategy::class.java) {
        override fun apply(view: DrawerView) {
            view.closeMenu()
        }
    }

    override fun openMenu() {
        val command = OpenMenuCommand()
        // The strategy updates the command queue first; afterApply runs only if at least one view
        // received the call.
        mViewCommands.beforeApply(command)

        // With a null or empty view set nothing is applied, so the command stays queued as the
        // strategy left it.
        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach {
                it.openMenu()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun closeMenu() {
        val command = CloseMenuCommand()
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach {
                it.closeMenu()
            }
            mViewCommands.afterApply(command)
        }
    }

    // Each selection adds a new command, so the queue grows with every call.
    inner class SelectMenuItemCommand(private val tag: String)
        : DrawerViewCommand("selectMenuItem" ,AddToEndStrategy::class.java) {
        override fun apply(view: DrawerView) {
            view.selectMenuItem(tag)
        }
    }

    // Replay applies every stored selection in call order; selecting "a" then "b" replays both,
    // leaving the view on "b".
    override fun selectMenuItem(tag: String) {
        val command = SelectMenuItemCommand(tag)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach {
                it.selectMenuItem(tag)
            }
            mViewCommands.afterApply(command)
        }
    }

    // Only the latest show value is kept, so a reattached view sees the current progress state.
    inner class ShowLogoutProgressCommand(val show: Boolean)
        : DrawerViewCommand("showLogoutProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DrawerView) {
            view.showLogoutProgress(show)
        }
    }

    override fun showLogoutProgress(show: Boolean) {
        val command = ShowLogoutProgressCommand(show)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach {
                it.showLogoutProgress(show)
            }
            mViewCommands.afterApply(command)
        }
    }

    // Keeps only the latest visibility: showLabItem(true) then showLabItem(false) leaves just
    // false to replay.
    inner class ShowLabItemCommand(val show: Boolean)
        : DrawerViewCommand("showLabItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DrawerView) {
            view.showLabItem(show)
        }
    }

    // A view attaching later still receives the last value, even if no view saw this call.
    override fun showLabItem(show: Boolean) {
        val command = ShowLabItemCommand(show)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach {
                it.showLabItem(show)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowTelemedTermsDialogCommand
        : DrawerViewCommand("showTelemedTermsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DrawerView) {
            view.showTelemedTermsDialog()
        }
    }

    // With two views attached, both show the dialog before afterApply removes the command.
    override fun showTelemedTermsDialog() {
        val command = ShowTelemedTermsDialogCommand()
        // Stays queued until a view receives it, then is removed from the queue.
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach {
                it.showTelemedTermsDialog()
            }
            mViewCommands.afterApply(command)
        }
    }

}
