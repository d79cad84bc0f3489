/*
 * Tells Moxy how to fill the presenter field of DoctorInfoFragment.
 */
package co.jalrovex.profiklinik.presentation.doctor

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DoctorInfoFragment$$PresentersBinder` : PresenterBinder<DoctorInfoFragment>() {
    override fun getPresenterFields(): List<PresenterField<DoctorInfoFragment>> {
        val presenters = ArrayList<PresenterField<DoctorInfoFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Describes the field named presenter, of type LOCAL with no explicit tag, which holds a
     * DoctorInfoPresenter.
     */
    inner class presenterBinder : PresenterField<DoctorInfoFragment>("presenter", PresenterType.LOCAL, null, DoctorInfoPresenter::class.java) {

        override fun bind(target: DoctorInfoFragment, presenter: MvpPresenter<*>) {
            // The cast expects the presenter this field produced; any other type throws
            // ClassCastException.
            target.presenter = presenter as DoctorInfoPresenter
        }

        override fun providePresenter(delegated: DoctorInfoFragment): MvpPresenter<*> {
            // Creation is left to the fragment's providePresenter.
            return delegated.providePresenter()
        }
    }
}
