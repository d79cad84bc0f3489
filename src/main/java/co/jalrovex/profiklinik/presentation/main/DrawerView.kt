/*
 * Declares the drawer commands, with Moxy strategies deciding what is replayed when a view
 * reattaches: by default only the latest call of each command is kept, open and close are never
 * stored, every selectMenuItem call is replayed in order, and the terms dialog runs once.
 */
package co.jalrovex.profiklinik.presentation.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DrawerView : MvpView {
    @StateStrategyType(SkipStrategy::class)
    fun openMenu()
    @StateStrategyType(SkipStrategy::class)
    fun closeMenu()
    @StateStrategyType(AddToEndStrategy::class)
    fun selectMenuItem(tag: String)
    fun showLogoutProgress(show: Boolean)
    fun showLabItem(show: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTelemedTermsDialog()
}
