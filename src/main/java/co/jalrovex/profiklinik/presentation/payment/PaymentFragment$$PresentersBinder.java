package co.jalrovex.profiklinik.presentation.payment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import toothpick.Toothpick;

public class PaymentFragment$$PresentersBinder extends PresenterBinder<co.jalrovex.profiklinik.presentation.payment.PaymentFragment> {

    public class presenterBinder extends PresenterField {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, co.jalrovex.profiklinik.presentation.payment.PaymentPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((PaymentFragment) target).presenter = (PaymentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            return (co.jalrovex.profiklinik.presentation.payment.PaymentPresenter) Toothpick.openScopes(((PaymentFragment) delegated).requireContext().getApplicationContext(), "user_scope").getInstance(co.jalrovex.profiklinik.presentation.payment.PaymentPresenter.class);
        }
    }

    @Override
    public List<PresenterField<co.jalrovex.profiklinik.presentation.payment.PaymentFragment>> getPresenterFields() {
        List<PresenterField<co.jalrovex.profiklinik.presentation.payment.PaymentFragment>> presenters = new ArrayList<>();
        presenters.add(new PaymentFragment$$PresentersBinder.presenterBinder());
        return presenters;
    }
}
