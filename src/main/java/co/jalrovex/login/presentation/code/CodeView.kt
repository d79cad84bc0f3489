/*
 * Commands the code-entry presenter sends to its view; each annotation chooses how the Moxy view
 * state keeps a command for views that attach later.
 */
package co.jalrovex.login.presentation.code

import co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "timer")
interface CodeView : MvpView {
    @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "timer")
    fun showResendButton()
    @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "timer")
    fun showResendDelay(delay: String)

    /**
     * Only the latest call is kept, so a reattached view sees the current progress state.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showResendProgress(visible: Boolean)
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showConfirmProgress(visible: Boolean)
    /**
     * Executed once and not replayed to views that attach later.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCodeError()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showErrorMessage(message: String)
}
