/*
 * Tells Moxy how to create PersonalCabinetFragment's presenter and attach it to the fragment.
 * getPresenterFields returns one LOCAL field descriptor. Its providePresenter resolves a
 * PersonalCabinetPresenter from a three-level Toothpick scope chain. bind then casts the presenter
 * into the fragment's presenter property.
 */
package co.jalrovex.profiklinik.presentation.personal

import co.jalrovex.core.toothpick.ScopeNameProvider

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import toothpick.Toothpick

class `PersonalCabinetFragment$$PresentersBinder` : PresenterBinder<PersonalCabinetFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PersonalCabinetFragment>> {
        return mutableListOf<PresenterField<PersonalCabinetFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder: PresenterField<PersonalCabinetFragment>("presenter",
        PresenterType.LOCAL, null, PersonalCabinetPresenter::class.java) {

        override fun bind(target: PersonalCabinetFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PersonalCabinetPresenter
        }

        override fun providePresenter(delegated: PersonalCabinetFragment): MvpPresenter<*> {
            // The innermost scope name comes from the parent fragment, so this fragment must sit
            // inside a fragment that implements ScopeNameProvider. If there is no parent, or the
            // parent does not implement it, the cast throws.
            return Toothpick.openScopes(delegated.requireActivity().applicationContext,
                "user_scope", (delegated.parentFragment as ScopeNameProvider).provideScopeName())
                .getInstance(PersonalCabinetPresenter::class.java)
        }
    }
}
