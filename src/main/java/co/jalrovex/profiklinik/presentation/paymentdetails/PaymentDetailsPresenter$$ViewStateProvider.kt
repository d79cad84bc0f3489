/*
 * Supplies the view state for PaymentDetailsPresenter as a new PaymentDetailsView$$State on each
 * getViewState call.
 */
package co.jalrovex.profiklinik.presentation.paymentdetails

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PaymentDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PaymentDetailsView$$State`()
}
