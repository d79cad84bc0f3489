/*
 * Lets Moxy create RegistrationFragment's presenter. The single field descriptor gets a
 * RegistrationPresenter from Toothpick's "user_scope" and writes it into the fragment's presenter
 * field when Moxy binds.
 */
package co.jalrovex.profiklinik.presentation.registration

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import toothpick.Toothpick

class `RegistrationFragment$$PresentersBinder` : PresenterBinder<RegistrationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<RegistrationFragment>> {
        val result = ArrayList<PresenterField<RegistrationFragment>>()
        // Exactly one descriptor, matching the fragment's one presenter field.
        result.add(presenterBinder())
        return result
    }

    /**
     * There is one LOCAL presenter with no tag, bound to the field named "presenter".
     */
    inner class presenterBinder : PresenterField<RegistrationFragment>("presenter", PresenterType.LOCAL, null, RegistrationPresenter::class.java) {
        override fun bind(target: RegistrationFragment, presenter: MvpPresenter<*>) {
            // This cast holds because providePresenter only returns RegistrationPresenter.
            target.presenter = presenter as RegistrationPresenter
        }

        override fun providePresenter(delegated: RegistrationFragment): MvpPresenter<*> {
            // run makes the fragment the receiver, so requireActivity below is the fragment's, and
            // it throws if the fragment is not attached.
            return delegated.run {
                // The presenter comes from "user_scope", opened under the application context.
                // Other screens using that scope therefore resolve from the same scope tree.
                Toothpick.openScopes(requireActivity().applicationContext, "user_scope")
                    .getInstance(RegistrationPresenter::class.java)
            }
        }
    }
}
