package co.jalrovex.profiklinik.presentation.personal

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

/**
 * With one-execution strategy, a tab selection is delivered once and is not replayed to a
 * re-attached view.
 */
interface PersonalCabinetView: MvpView {
    /**
     * Change current user's cabinet tab.
     *
     * @param position desired tab position
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectTab(position: Int)
}
