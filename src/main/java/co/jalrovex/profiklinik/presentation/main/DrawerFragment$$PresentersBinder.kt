/*
 * Tells Moxy that DrawerFragment has one LOCAL presenter named "presenter". providePresenter takes
 * DrawerPresenter from the scope chain of application context and "user_scope", one level above
 * the per-tab scopes, and bind writes it into the fragment's lateinit presenter field, which must
 * be set before the fragment reads it.
 */
package co.jalrovex.profiklinik.presentation.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import toothpick.Toothpick
import java.util.ArrayList

class `DrawerFragment$$PresentersBinder` : PresenterBinder<DrawerFragment>() {

    override fun getPresenterFields(): List<PresenterField<DrawerFragment>> {
        val presenters = ArrayList<PresenterField<DrawerFragment>>()

        presenters.add(presenterBinder())

        return presenters
    }

    inner class presenterBinder : PresenterField<DrawerFragment>("presenter", PresenterType.LOCAL, null, DrawerPresenter::class.java) {

        override fun bind(target: DrawerFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only returns DrawerPresenter.
            target.presenter = presenter as DrawerPresenter
        }

        override fun providePresenter(delegated: DrawerFragment): MvpPresenter<*> {
            return Toothpick.openScopes(
                delegated.requireActivity().applicationContext,
                "user_scope"
            ).getInstance(DrawerPresenter::class.java)
        }
    }

}
