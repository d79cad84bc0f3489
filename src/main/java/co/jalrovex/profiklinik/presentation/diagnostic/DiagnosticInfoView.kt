/*
 * Declares the two commands the presenter sends. Under the one-execution strategy, each command
 * runs once on a view and is then dropped.
 */
package co.jalrovex.profiklinik.presentation.diagnostic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface DiagnosticInfoView : MvpView {
    fun openSignUpScreen()
    fun showSignUpSuccess()
}
