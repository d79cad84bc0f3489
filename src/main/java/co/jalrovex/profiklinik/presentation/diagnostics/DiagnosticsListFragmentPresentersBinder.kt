/*
 * Tells Moxy how to create and attach the fragment's single presenter, a LOCAL field named
 * presenter with no tag. providePresenter takes it from Toothpick, and bind stores it in the
 * fragment's lateinit field.
 */
package co.jalrovex.profiklinik.presentation.diagnostics

import co.jalrovex.core.toothpick.ScopeNameProvider

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

import toothpick.Toothpick

class `DiagnosticsListFragment$$PresentersBinder` : PresenterBinder<DiagnosticsListFragment>() {
    inner class presenterBinder : PresenterField<DiagnosticsListFragment>("presenter", PresenterType.LOCAL,
        null, DiagnosticsListPresenter::class.java) {

        override fun bind(target: DiagnosticsListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DiagnosticsListPresenter
        }

        override fun providePresenter(delegated: DiagnosticsListFragment): MvpPresenter<*> {
            // Opens the scope chain of application context, then user_scope, then the parent
            // fragment's scope name. A missing parent, or one that is not a ScopeNameProvider,
            // makes the cast throw.
            val scope = Toothpick.openScopes(delegated.requireActivity().applicationContext, "user_scope",
                (delegated.parentFragment as ScopeNameProvider).provideScopeName())

            return scope.getInstance(DiagnosticsListPresenter::class.java)
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<DiagnosticsListFragment>> {
        val presenters = ArrayList<PresenterField<DiagnosticsListFragment>>()

        presenters.add(presenterBinder())

        return presenters
    }
}
