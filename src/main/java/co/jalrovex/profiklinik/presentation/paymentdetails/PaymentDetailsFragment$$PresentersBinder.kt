/*
 * Tells the Moxy MVP library how to create PaymentDetailsFragment's presenter and attach it to the
 * fragment. getPresenterFields returns one field descriptor. Its providePresenter resolves a
 * PaymentDetailsPresenter from the Toothpick scope chain that runs from the application context to
 * "user_scope". bind then casts that presenter and stores it in the fragment's presenter property.
 */
package co.jalrovex.profiklinik.presentation.paymentdetails

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import toothpick.Toothpick

class `PaymentDetailsFragment$$PresentersBinder` : PresenterBinder<PaymentDetailsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PaymentDetailsFragment>> {
        return mutableListOf<PresenterField<PaymentDetailsFragment>>().apply {
            add(presenterBinder())
        }
    }

    /**
     * Describes the field tagged "presenter" as LOCAL, with a null id, keyed by
     * PaymentDetailsPresenter.
     */
    inner class presenterBinder: PresenterField<PaymentDetailsFragment>("presenter",
        PresenterType.LOCAL, null, PaymentDetailsPresenter::class.java) {

        override fun bind(target: PaymentDetailsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PaymentDetailsPresenter
        }

        override fun providePresenter(delegated: PaymentDetailsFragment): MvpPresenter<*> {
            return Toothpick.openScopes(delegated.requireContext().applicationContext, "user_scope")
                .getInstance(PaymentDetailsPresenter::class.java)
        }
    }
}
