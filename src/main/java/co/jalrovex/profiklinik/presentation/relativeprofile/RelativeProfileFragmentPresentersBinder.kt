/*
 * Tells Moxy how to create the fragment's single presenter field and inject it. The presenter is
 * built from Toothpick scopes in the same way as the fragment's own providePresenter.
 */
package co.jalrovex.profiklinik.presentation.relativeprofile

import co.jalrovex.core.toothpick.ScopeNameProvider

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import toothpick.Toothpick

class `RelativeProfileFragment$$PresentersBinder` : PresenterBinder<RelativeProfileFragment>() {
	
	override fun getPresenterFields(): MutableList<PresenterField<RelativeProfileFragment>> {
		val presenterFields = ArrayList<PresenterField<RelativeProfileFragment>>()
		presenterFields.add(presenterBinder())
		return presenterFields
	}

	/**
	 * A LOCAL presenter belongs to this fragment's delegate rather than being shared as a GLOBAL
	 * one.
	 */
	inner class presenterBinder : PresenterField<RelativeProfileFragment>("presenter", PresenterType.LOCAL, null, RelativeProfilePresenter::class.java) {
		override fun bind(target: RelativeProfileFragment, presenter: MvpPresenter<*>) {
			// Moxy passes the instance that providePresenter built, so the cast matches the type
			// declared above.
			target.presenter = presenter as RelativeProfilePresenter
		}

		// The presenter comes from the scope chain below the parent fragment's scope.
		override fun providePresenter(delegated: RelativeProfileFragment): MvpPresenter<*> {
			// The activity and parent fragment must be available when Moxy asks for the presenter.
			// A parent that is not a ScopeNameProvider makes the cast throw.
			return Toothpick.openScopes(
					delegated.requireActivity().applicationContext,
					"user_scope",
					(delegated.parentFragment as ScopeNameProvider).provideScopeName()
			).getInstance(RelativeProfilePresenter::class.java)
		}

	}

}
