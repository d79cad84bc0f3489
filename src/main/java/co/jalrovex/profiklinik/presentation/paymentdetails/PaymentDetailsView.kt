/*
 * Declares no methods beyond those MvpView provides.
 */
package co.jalrovex.profiklinik.presentation.paymentdetails

import com.arellomobile.mvp.MvpView

interface PaymentDetailsView : MvpView
