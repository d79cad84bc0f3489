/*
 * Lets Moxy create the fragment's one LOCAL presenter and hand it back. providePresenter pulls
 * UserFlowPresenter from the Toothpick scope opened under the application context and
 * "user_scope", and bind stores it in the fragment's presenter property. requireActivity throws if
 * the fragment has no activity when the presenter is created.
 */
package co.jalrovex.profiklinik.presentation.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import toothpick.Toothpick

/**
 * Tells Moxy how to create and assign the fragment's single presenter field.
 */
class `UserFlowFragment$$PresentersBinder` : PresenterBinder<UserFlowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<UserFlowFragment>> =
        mutableListOf(
            presenterBinder()
        )

    /**
     * A LOCAL presenter with no tag, so it is not shared with other views.
     */
    inner class presenterBinder : PresenterField<UserFlowFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        UserFlowPresenter::class.java
    ) {

        // The unchecked cast throws ClassCastException if a presenter of any other type is passed
        // in.
        override fun bind(target: UserFlowFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as UserFlowPresenter
        }

        // user_scope must already have the UserFlowFragment.onCreate bindings, or the Router
        // dependency cannot be resolved.
        override fun providePresenter(delegated: UserFlowFragment): MvpPresenter<*> =
            Toothpick.openScopes(
                delegated.requireActivity().applicationContext,
                "user_scope"
            ).getInstance(UserFlowPresenter::class.java)
    }
}
