/*
 * Tells Moxy how to create and attach PhoneUpdateFragment's presenter. getPresenterFields returns
 * one PresenterField. Moxy calls its providePresenter to get a PhoneUpdatePresenter from a
 * three-level Toothpick scope chain, then calls bind to store it in the fragment's presenter
 * field.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import toothpick.Toothpick

/**
 * Hands Moxy the fragment's single presenter field.
 */
class `PhoneUpdateFragment$$PresentersBinder` : PresenterBinder<PhoneUpdateFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PhoneUpdateFragment>> {
        return mutableListOf<PresenterField<PhoneUpdateFragment>>().apply { add(presenterBinder()) }
    }

    /**
     * Registered as LOCAL with no tag, under the field name "presenter".
     */
    inner class presenterBinder : PresenterField<PhoneUpdateFragment>(
        "presenter", PresenterType.LOCAL, null, PhoneUpdatePresenter::class.java
    ) {

        override fun bind(target: PhoneUpdateFragment, presenter: MvpPresenter<*>) {
            // The cast cannot fail while providePresenter is the only source, since it always
            // returns a PhoneUpdatePresenter.
            target.presenter = presenter as PhoneUpdatePresenter
        }

        override fun providePresenter(delegated: PhoneUpdateFragment): MvpPresenter<*> {
            // Opens application context, then "user_scope", then "phone_update_scope". The
            // presenter comes from the innermost scope, so outer bindings stay visible.
            val scope = Toothpick.openScopes(
                delegated.requireActivity().applicationContext,
                "user_scope",
                "phone_update_scope"
            )
            return scope.getInstance(PhoneUpdatePresenter::class.java)
        }
    }
}
