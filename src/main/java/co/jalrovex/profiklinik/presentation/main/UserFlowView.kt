/*
 * Declares two one-shot actions for the user-flow screen. The one-execution strategy delivers each
 * call to a view once instead of replaying it.
 */
package co.jalrovex.profiklinik.presentation.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface UserFlowView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMisMigrationAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRateAppDialog()

}
