/*
 * Declares the commands the presenter sends to this screen, and how Moxy's view state stores them
 * for replay to a re-attached view.
 */
package co.jalrovex.profiklinik.presentation.signup.relativeaccounts

import co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy
import co.jalrovex.profiklinik.domain.entities.RelativeEntity
import co.jalrovex.profiklinik.domain.entities.SignUpPatient
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleByTagStateStrategy::class)
interface ChooseRelativeAccountsView : MvpView {
    /**
     * Each single command keeps only its latest call, so replay restores the last patient and
     * list.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun selectAccountView(patient: SignUpPatient)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRelativesList(relatives: List<RelativeEntity>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectedPatient(patient: SignUpPatient)

    /**
     * Loader, content and error share the "relative_accounts" tag, so the by-tag strategy groups
     * them as one screen state.
     */
    @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "relative_accounts")
    fun showContent()

    @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "relative_accounts")
    fun showError(message: String)

    @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "relative_accounts")
    fun showLoader()
}
