/*
 * Tells Moxy how to create and attach RelativeAppointmentsFragment's presenter, a single LOCAL
 * field named "presenter". providePresenter takes the presenter from the scope named by the parent
 * fragment. That scope carries the RelativeId binding the presenter's constructor needs. The
 * fragment therefore only works when hosted by a ScopeNameProvider, such as SingleRelativeFragment
 * through its pager.
 */
package co.jalrovex.profiklinik.presentation.relativeappointments

import co.jalrovex.core.toothpick.ScopeNameProvider
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import toothpick.Toothpick

class `RelativeAppointmentsFragment$$PresentersBinder` : PresenterBinder<RelativeAppointmentsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<RelativeAppointmentsFragment>> {
        val list = mutableListOf<PresenterField<RelativeAppointmentsFragment>>()
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<RelativeAppointmentsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        RelativeAppointmentsPresenter::class.java
    ) {

        override fun bind(
            target: RelativeAppointmentsFragment,
            presenter: MvpPresenter<*>
        ) {

            target.presenter = presenter as RelativeAppointmentsPresenter
        }

        override fun providePresenter(delegated: RelativeAppointmentsFragment): MvpPresenter<*> {
            // The ViewPager2 adapter is built from SingleRelativeFragment, so that fragment is the
            // parent and the name resolves to "relative", where the id was installed. A null
            // parent, or one that is not a ScopeNameProvider, makes the cast throw.
            return Toothpick.openScopes(
                delegated.requireActivity().applicationContext,
                "user_scope",
                (delegated.parentFragment as ScopeNameProvider).provideScopeName()
            ).getInstance(RelativeAppointmentsPresenter::class.java)

        }
    }

}
