/*
 * Tells the MVP library how to create a PaymentFragment's presenter and where to store it.
 * getPresenterFields returns one descriptor. The library calls providePresenter on it to get a
 * PaymentPresenter from the "user_scope" Toothpick scope, then calls bind to assign that presenter
 * to the fragment's presenter field.
 */
package co.jalrovex.profiklinik.presentation.payment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import toothpick.Toothpick;

public class PaymentFragment$$PresentersBinder extends PresenterBinder<PaymentFragment> {

    public class presenterBinder extends PresenterField {
        public presenterBinder() {
            // The LOCAL type keeps a separate presenter for each fragment rather than sharing one
            // globally.
            super("presenter", PresenterType.LOCAL, null, PaymentPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((PaymentFragment) target).presenter = (PaymentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            // The fragment must be attached here, because requireContext throws otherwise.
            return Toothpick.openScopes(((PaymentFragment) delegated).requireContext().getApplicationContext(), "user_scope").getInstance(PaymentPresenter.class);
        }
    }

    @Override
    public List<PresenterField<PaymentFragment>> getPresenterFields() {
        List<PresenterField<PaymentFragment>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }
}
