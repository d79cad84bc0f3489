/*
 * Holds only the user-flow Router, which PaymentDetailsFragment calls to leave the payment details
 * screen.
 */
package co.jalrovex.profiklinik.presentation.paymentdetails

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.profiklinik.toothpick.UserFlowRouter

import ru.terrakok.cicerone.Router

class PaymentDetailsPresenter(
    @UserFlowRouter val router: Router): BasePresenter<PaymentDetailsView>()
