/*
 * Declares the commands the code screen accepts. Each strategy decides what Moxy's view state
 * keeps and replays when a view attaches again.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

import co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface PhoneUpdateCodeView : MvpView {

    /**
     * Both timer commands share the "timer" tag, so only the newest delay or resend-button command
     * is kept and replayed.
     */
    @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "timer")
    fun showResendButton()

    @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "timer")
    fun showResendDelay(delay: String)

    /**
     * Runs once and is not replayed, so a reattached view does not repeat the message.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCodeError()

    /**
     * Keeps only the latest true or false value, so a reattached view shows the current progress
     * state.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showResendProgress(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showConfirmProgress(show: Boolean)
}
