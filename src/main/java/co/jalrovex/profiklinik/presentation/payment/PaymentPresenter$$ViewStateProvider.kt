/*
 * Supplies a new PaymentView$$State as the view state that the MVP library gives PaymentPresenter.
 */
package co.jalrovex.profiklinik.presentation.payment

import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PaymentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<PaymentView> = `PaymentView$$State`()

}
