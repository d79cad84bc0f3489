/*
 * Handles the outcome reported by the payment page. On success it shows a toast and publishes a
 * DeepLinkModel on historyRelay. On failure it shows a toast and exits through the user-flow
 * router.
 */
package co.jalrovex.profiklinik.presentation.payment

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.ResourceManager
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.presentation.DeepLinkModel
import co.jalrovex.profiklinik.toothpick.OpenHistorySubject
import co.jalrovex.profiklinik.toothpick.UserFlowRouter

import com.jakewharton.rxrelay2.Relay

import ru.terrakok.cicerone.Router

class PaymentPresenter(
    @UserFlowRouter val router: Router,
    @OpenHistorySubject val historyRelay: Relay<DeepLinkModel>,
    private val resourceManager: ResourceManager
) : BasePresenter<PaymentView>() {

    fun onPaymentSuccess(relativeId: Int, relativeName: String?) {
        viewState.showToast(resourceManager.getString(R.string.payment_success))
        // Both values are needed for RelativeSignUp. For example, an id of -1 or a null name gives
        // an EmptyDeepLink of type ONLINE_APPOINTMENTS instead. Unlike the failure path, success
        // does not call router.exit here.
        if (relativeId != -1 && relativeName != null) {
            historyRelay.accept(
                DeepLinkModel(DeepLinkModel.DeepLinkContent.RelativeSignUp(relativeId, relativeName))
            )
        } else {
            historyRelay.accept(
                DeepLinkModel(DeepLinkModel.DeepLinkContent.EmptyDeepLink(DeepLinkModel.Type.ONLINE_APPOINTMENTS))
            )
        }
    }

    fun onPaymentFailed() {
        viewState.showToast(resourceManager.getString(R.string.payment_failed))
        router.exit()
    }

}
