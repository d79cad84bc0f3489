/*
 * Declares what the phone step of login can display.
 */
package co.jalrovex.login.presentation.phone

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface PhoneView : MvpView {

    /**
     * Overrides the interface default so the last progress state replays to a recreated view; the
     * other two run once.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCodeSendProgress(show: Boolean)
    
    fun showErrorMessage(message: String)
    
    fun showPhoneError()
}
