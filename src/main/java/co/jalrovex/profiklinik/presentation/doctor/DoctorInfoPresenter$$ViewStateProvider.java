/*
 * Supplies the view state for DoctorInfoPresenter: each getViewState call returns a new
 * DoctorInfoView$$State instance rather than a shared one.
 */
package co.jalrovex.profiklinik.presentation.doctor;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class DoctorInfoPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DoctorInfoView$$State();
    }
}
