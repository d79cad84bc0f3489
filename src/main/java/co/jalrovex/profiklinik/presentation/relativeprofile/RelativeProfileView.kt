/*
 * Declares what the presenter can tell a relative-profile screen: show loading, show an error
 * message, or show the relative's gender and birthday as display strings.
 */
package co.jalrovex.profiklinik.presentation.relativeprofile

import co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleByTagStateStrategy::class)
interface RelativeProfileView : MvpView {

    fun showLoading()

    fun showError(message: String)

    fun showRelativeInfo(gender: String, birthday: String)

}
