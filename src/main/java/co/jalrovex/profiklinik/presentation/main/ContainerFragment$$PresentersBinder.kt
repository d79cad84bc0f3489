/*
 * Supplies Moxy with the single LOCAL presenter field of ContainerFragment, keyed "presenter".
 * providePresenter resolves ContainerPresenter from the scope chain of application context,
 * "user_scope" and the fragment's own scope name, so that scope must already hold the router and
 * tag bindings from initToothpick. bind only checks the target for null and stores nothing, since
 * the fragment keeps no presenter field.
 */
package co.jalrovex.profiklinik.presentation.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import toothpick.Toothpick
import java.util.ArrayList
import java.util.Objects

class `ContainerFragment$$PresentersBinder` : PresenterBinder<ContainerFragment>() {

    override fun getPresenterFields(): List<PresenterField<ContainerFragment>> {
        val presenters = ArrayList<PresenterField<ContainerFragment>>()

        presenters.add(presenterBinder())

        return presenters
    }

    inner class presenterBinder : PresenterField<ContainerFragment>("presenter", PresenterType.LOCAL, null, ContainerPresenter::class.java) {

        override fun bind(target: ContainerFragment, presenter: MvpPresenter<*>) {
            Objects.requireNonNull(target)
        }

        /**
         * The third scope is per tab, so two containers with different tags get separate
         * ContainerPresenter instances.
         */
        override fun providePresenter(delegated: ContainerFragment): MvpPresenter<*> {
            return Toothpick.openScopes(
                    delegated.requireActivity().applicationContext,
                    "user_scope",
                    delegated.provideScopeName()
            ).getInstance(ContainerPresenter::class.java)
        }
    }

}
