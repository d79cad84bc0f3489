/*
 * Binds the fragment's presenter field for Moxy as a LOCAL presenter that Toothpick builds.
 * providePresenter opens "binder_scope" under the application and "user_scope" scopes. It installs
 * a module built from the fragment's arguments, resolves the presenter there and then closes the
 * child scope.
 */
package co.jalrovex.profiklinik.presentation.doctors

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import toothpick.Toothpick

class `DoctorsListFragment$$PresentersBinder` : PresenterBinder<DoctorsListFragment>() {
    inner class presenterBinder : PresenterField<DoctorsListFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            DoctorsListPresenter::class.java
    ) {
        override fun bind(target: DoctorsListFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as DoctorsListPresenter
        }

        override fun providePresenter(delegated: DoctorsListFragment): MvpPresenter<*> {
            val scope = Toothpick.openScopes(delegated.requireActivity().applicationContext, "user_scope", "binder_scope").apply {
                installModules(DoctorsListFragmentProvidePresenterModule(delegated))
            }
            // Closing "binder_scope" after the lookup means the next call opens a new scope with
            // the current fragment's bindings.
            return scope.getInstance(DoctorsListPresenter::class.java).apply { Toothpick.closeScope("binder_scope") }
        }
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<DoctorsListFragment>>().apply {
        add(presenterBinder())
    }

}
