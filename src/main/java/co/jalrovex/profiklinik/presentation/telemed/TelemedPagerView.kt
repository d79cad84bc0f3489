package co.jalrovex.profiklinik.presentation.telemed

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

/**
 * With this strategy, each selectTab call is carried out once and is not replayed when the view
 * reattaches.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface TelemedPagerView: MvpView {
    /**
     * The position is a zero-based pager index.
     */
    fun selectTab(position: Int)
}
