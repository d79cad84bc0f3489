/*
 * Declares the calls the presenter makes on the doctors list screen. Each call's Moxy strategy
 * decides whether the view state keeps it for replay to a view that attaches later.
 */
package co.jalrovex.profiklinik.presentation.doctors

import co.jalrovex.profiklinik.domain.Doctor
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface DoctorsListView : MvpView {

    /**
     * AddToEndSingleStrategy keeps only the most recent call of this method, so a newly attached
     * view gets the last progress value.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyProgress(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyError(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyView(show: Boolean)

    /**
     * data holds the Doctor part of each model, in the same order as the presenter's doctors list.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(show: Boolean, data: List<Doctor>)

    /**
     * OneExecutionStateStrategy delivers the message once and does not replay it after reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorMessage(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRefreshProgress(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageProgress(show: Boolean)
}
