/*
 * Supplies Moxy with SignUpFragment's only presenter field: a LOCAL, untagged SignUpPresenter
 * taken from Toothpick's "user_scope" under the application context and written into the
 * fragment's presenter field on bind.
 */
package co.jalrovex.profiklinik.presentation.signup

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import toothpick.Toothpick

class `SignUpFragment$$PresentersBinder` : PresenterBinder<SignUpFragment>() {
    override fun getPresenterFields(): List<PresenterField<SignUpFragment>> {
        val presenters = ArrayList<PresenterField<SignUpFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<SignUpFragment>("presenter", PresenterType.LOCAL, null, SignUpPresenter::class.java) {

        override fun bind(target: SignUpFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only ever returns a SignUpPresenter.
            target.presenter = presenter as SignUpPresenter
        }

        override fun providePresenter(delegated: SignUpFragment): MvpPresenter<*> {
            // requireActivity throws if the fragment is not attached when Moxy asks for the
            // presenter.
            return Toothpick.openScopes(delegated.requireActivity().applicationContext, "user_scope")
                .getInstance(SignUpPresenter::class.java)
        }
    }
}
