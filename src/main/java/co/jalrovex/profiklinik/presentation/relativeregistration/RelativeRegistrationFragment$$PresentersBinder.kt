/*
 * Supplies the Moxy presenter binding for RelativeRegistrationFragment: a single LOCAL field named
 * presenter, whose instance is resolved through Toothpick and then written into the fragment's
 * presenter property.
 */
package co.jalrovex.profiklinik.presentation.relativeregistration

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import toothpick.Toothpick

@Suppress("UNCHECKED_CAST")
class `RelativeRegistrationFragment$$PresentersBinder` : PresenterBinder<RelativeRegistrationFragment>() {
    inner class presenterBinder : PresenterField<RelativeRegistrationFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        RelativeRegistrationPresenter::class.java
    ) {
        override fun bind(target: RelativeRegistrationFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RelativeRegistrationPresenter
        }

        override fun providePresenter(delegated: RelativeRegistrationFragment): MvpPresenter<*> {
            // The application-context scope and its child "user_scope" are opened in that order,
            // so the presenter is resolved with the bindings reachable from that child scope.
            return Toothpick.openScopes(
                delegated.requireActivity().applicationContext,
                "user_scope"
            ).getInstance(
                RelativeRegistrationPresenter::class.java
            )
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<RelativeRegistrationFragment>> = mutableListOf(
        presenterBinder()
    )
}
