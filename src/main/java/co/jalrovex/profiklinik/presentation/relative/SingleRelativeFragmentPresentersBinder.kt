/*
 * Tells the Moxy presenter machinery how to create and attach SingleRelativeFragment's presenter,
 * a single LOCAL field named "presenter". providePresenter takes a SingleRelativePresenter from
 * the "relative" scope under "user_scope". bind then writes that instance into the fragment's
 * lateinit field, so the field must not be read before binding.
 */
package co.jalrovex.profiklinik.presentation.relative

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import toothpick.Toothpick

class `SingleRelativeFragment$$PresentersBinder` : PresenterBinder<SingleRelativeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SingleRelativeFragment>> {
        val list = mutableListOf<PresenterField<SingleRelativeFragment>>()
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<SingleRelativeFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SingleRelativePresenter::class.java
    ) {

        override fun bind(
            target: SingleRelativeFragment,
            presenter: MvpPresenter<*>
        ) {

            // The cast holds because providePresenter here returns only SingleRelativePresenter
            // instances.
            target.presenter = presenter as SingleRelativePresenter
        }

        override fun providePresenter(delegated: SingleRelativeFragment): MvpPresenter<*> {
            // openScopes reuses a scope already open under a name and creates it otherwise, so the
            // presenter sees whatever "relative" currently binds.
            return Toothpick.openScopes(
                delegated.requireActivity().applicationContext,
                "user_scope",
                "relative"
            ).getInstance(SingleRelativePresenter::class.java)

        }
    }
}
