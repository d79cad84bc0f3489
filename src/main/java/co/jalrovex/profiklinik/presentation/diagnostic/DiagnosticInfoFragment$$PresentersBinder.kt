/*
 * Tells the MVP library how to fill DiagnosticInfoFragment's presenter property. It returns a
 * single local presenter field whose instance is taken from the Toothpick scope chain opened from
 * the application context into "user_scope", and then assigns it back onto the fragment.
 */
package co.jalrovex.profiklinik.presentation.diagnostic

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import toothpick.Toothpick

class `DiagnosticInfoFragment$$PresentersBinder` : PresenterBinder<DiagnosticInfoFragment>() {
    override fun getPresenterFields(): List<PresenterField<DiagnosticInfoFragment>> {
        val presenters = ArrayList<PresenterField<DiagnosticInfoFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<DiagnosticInfoFragment>("presenter", PresenterType.LOCAL, null, DiagnosticInfoPresenter::class.java) {

        override fun bind(target: DiagnosticInfoFragment, presenter: MvpPresenter<*>) {
            // The field name "presenter" and this cast must match the fragment's property and the
            // presenter class passed above.
            target.presenter = presenter as DiagnosticInfoPresenter
        }

        override fun providePresenter(delegated: DiagnosticInfoFragment): MvpPresenter<*> {
            return Toothpick.openScopes(
                delegated.requireActivity().applicationContext, "user_scope"
            ).getInstance(DiagnosticInfoPresenter::class.java)
        }
    }
}
