/*
 * Shows the payment details screen from R.layout.fragment_payment_details and leaves all
 * navigation to the presenter's router. The presenter comes from the "user_scope" Toothpick scope.
 * The system back press and the toolbar's navigation icon both end in presenter.router.exit().
 */
package co.jalrovex.profiklinik.presentation.paymentdetails

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.profiklinik.R

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import toothpick.Toothpick

class PaymentDetailsFragment: BaseFragment(), PaymentDetailsView {
    override val layoutRes: Int = R.layout.fragment_payment_details

    @InjectPresenter
    lateinit var presenter: PaymentDetailsPresenter

    @ProvidePresenter
    fun providePresenter(): PaymentDetailsPresenter {
        // Opens the same scope chain as the presenters binder, from application context to
        // "user_scope", so both creation paths resolve the same binding.
        return Toothpick.openScopes(
            requireContext().applicationContext,
            "user_scope"
        )
            .getInstance(PaymentDetailsPresenter::class.java)
    }

    override fun onBackPressed(): Boolean {
        presenter.router.exit()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar icon calls onBackPressed, so it exits the same way a back press does.
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { onBackPressed() }
    }
}
