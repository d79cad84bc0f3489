/*
 * Single view action for the payment screen. The one-execution strategy delivers each toast once
 * rather than replaying it when a view reattaches.
 */
package co.jalrovex.profiklinik.presentation.payment

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface PaymentView : MvpView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showToast(message: String)

}
