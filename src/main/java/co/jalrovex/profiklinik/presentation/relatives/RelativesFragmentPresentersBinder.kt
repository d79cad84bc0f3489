/*
 * Tells Moxy how to fill RelativesFragment.presenter. It declares one local presenter field and
 * obtains the instance from Toothpick.
 */
package co.jalrovex.profiklinik.presentation.relatives

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import toothpick.Toothpick

open class `RelativesFragment$$PresentersBinder` : PresenterBinder<RelativesFragment>() {

    open inner class presenterBinder : PresenterField<RelativesFragment>(
        "presenter",
        PresenterType.LOCAL, null, RelativesPresenter::class.java
    ) {
        override fun bind(target: RelativesFragment, presenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException if Moxy passes a presenter of another type.
            target.presenter = presenter as RelativesPresenter
        }

        /**
         * Opens user_scope as a child of the application-context scope and resolves the presenter
         * there, so its constructor dependencies come from those scopes.
         */
        override fun providePresenter(delegated: RelativesFragment) =
            Toothpick.openScopes(
                delegated.requireActivity().applicationContext,
                "user_scope"
            ).getInstance(
                RelativesPresenter::class.java
            )
    }

    override fun getPresenterFields(): MutableList<PresenterField<RelativesFragment>> {
        // A new list is built on each call and holds the single field.
        val presenterFields = mutableListOf<PresenterField<RelativesFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
