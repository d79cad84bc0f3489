/*
 * Hands CitySelectionFragment one CitySelectionPresenter through Moxy. Moxy reads the field list,
 * calls providePresenter when it needs an instance and calls bind to put that instance into the
 * fragment's presenter property.
 */
package co.jalrovex.login.presentation.city_selection

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import toothpick.Toothpick
import java.util.ArrayList

class `CitySelectionFragment$$PresentersBinder` : PresenterBinder<CitySelectionFragment>() {

    /**
     * Builds a new list on each call, holding the single presenter field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<CitySelectionFragment>> {
        val presenterFields = ArrayList<PresenterField<CitySelectionFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * LOCAL means the presenter belongs to this fragment's delegate and is not shared with other
     * views.
     */
    inner class presenterBinder :
        PresenterField<CitySelectionFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            CitySelectionPresenter::class.java
        ) {

        override fun bind(
            target: CitySelectionFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException for any other presenter type. providePresenter
            // below only creates CitySelectionPresenter.
            target.presenter = presenter as CitySelectionPresenter
        }

        override fun providePresenter(delegated: CitySelectionFragment): MvpPresenter<*> {
            // Opens the scope chain from the application context to "login_scope", or reuses those
            // scopes if they are open, so the presenter's dependencies come from those scopes.
            // requireContext throws if the fragment has no context.
            val scope = Toothpick.openScopes(
                delegated.requireContext().applicationContext,
                "login_scope"
            )
            return scope.getInstance(CitySelectionPresenter::class.java)
        }
    }
}
