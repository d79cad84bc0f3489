/*
 * Declares the phone screen's commands.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

/**
 * By default a command runs once and is not replayed to a reattached view.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface PhoneUpdateView : MvpView {

    /**
     * The latest progress call is kept and replayed to a reattached view.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showCodeSendProgress(show: Boolean)

    fun showPhoneError(message: String)

    fun showErrorMessage(message: String)
}
