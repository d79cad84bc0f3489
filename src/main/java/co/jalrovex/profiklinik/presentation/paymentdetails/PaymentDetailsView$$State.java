/*
 * Moxy view state for PaymentDetailsView, which declares no abstract view commands.
 */
package co.jalrovex.profiklinik.presentation.paymentdetails;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class PaymentDetailsView$$State extends MvpViewState<PaymentDetailsView> implements PaymentDetailsView {}
