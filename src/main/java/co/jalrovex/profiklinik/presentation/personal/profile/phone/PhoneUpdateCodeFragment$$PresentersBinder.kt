/*
 * Tells Moxy how to build and attach PhoneUpdateCodeFragment's one presenter. providePresenter
 * fetches it from the Toothpick scope chain ending in "phone_update_scope", and bind assigns it to
 * the fragment's presenter property. The fragment must have an activity when the presenter is
 * first created.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import toothpick.Toothpick

class `PhoneUpdateCodeFragment$$PresentersBinder` : PresenterBinder<PhoneUpdateCodeFragment>() {
    /**
     * A new one-item list on each call, naming the presenter property as the only one to bind.
     */
    override fun getPresenterFields(): MutableList<PresenterField<PhoneUpdateCodeFragment>> {
        val presenters = ArrayList<PresenterField<PhoneUpdateCodeFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * LOCAL presenter with a null tag, stored in the field named "presenter".
     */
    inner class presenterBinder : PresenterField<PhoneUpdateCodeFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PhoneUpdateCodePresenter::class.java
    ) {
        /**
         * The presenter parameter is nullable, but the cast to a non-null type throws on null just
         * as it does on any other type.
         */
        override fun bind(target: PhoneUpdateCodeFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as PhoneUpdateCodePresenter
        }

        override fun providePresenter(delegated: PhoneUpdateCodeFragment): MvpPresenter<*> {
            // Opens the scope chain from the application context, then "user_scope", then
            // "phone_update_scope"; the presenter comes from the innermost scope.
            return Toothpick.openScopes(
                delegated.requireActivity().applicationContext,
                "user_scope",
                "phone_update_scope"
            )
                .getInstance(PhoneUpdateCodePresenter::class.java)
        }
    }
}
