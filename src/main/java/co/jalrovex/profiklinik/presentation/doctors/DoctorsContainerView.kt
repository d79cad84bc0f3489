/*
 * Declares the commands the presenter sends to the doctors container screen through Moxy's view
 * state. With AddToEndSingleStrategy only the latest call of each command is kept and replayed
 * when a view reattaches.
 */
package co.jalrovex.profiklinik.presentation.doctors

import co.jalrovex.profiklinik.domain.Category

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface DoctorsContainerView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(show: Boolean, data: List<Category>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyView(show: Boolean)

    /**
     * With OneExecutionStateStrategy a message is delivered once and not replayed, so it does not
     * reappear after reattaching.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRefreshProgress(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyProgress(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyError(show: Boolean)
}
