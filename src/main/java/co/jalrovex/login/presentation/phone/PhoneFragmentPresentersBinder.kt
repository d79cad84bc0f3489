/*
 * Tells Moxy that PhoneFragment has one LOCAL presenter field, phonePresenter, and resolves its
 * PhonePresenter from the "login_scope" Toothpick scope, which LoginFragment opens and configures.
 */
package co.jalrovex.login.presentation.phone

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import toothpick.Scope
import toothpick.Toothpick
import java.util.ArrayList

class `PhoneFragment$$PresentersBinder` : PresenterBinder<PhoneFragment>() {
	override fun getPresenterFields() : MutableList<PresenterField<PhoneFragment>> {
		val presenters : MutableList<PresenterField<PhoneFragment>> = ArrayList()
		presenters.add(phonePresenterBinder())
		return presenters
	}

	inner class phonePresenterBinder : PresenterField<PhoneFragment>
		("phonePresenter", PresenterType.LOCAL, null, PhonePresenter::class.java) {
		/**
		 * The cast holds because providePresenter returns only PhonePresenter instances; this
		 * assignment fills the fragment's lateinit field.
		 */
		override fun bind(view: PhoneFragment, presenter: MvpPresenter<*>) { view.apply { phonePresenter = presenter as PhonePresenter } }
		override fun providePresenter(delegated: PhoneFragment) : MvpPresenter<*> {
			// openScopes reuses the existing login_scope, which carries the LoginRouter binding;
			// requireContext throws if the fragment is detached.
			val scope : Scope = Toothpick.openScopes(delegated.requireContext().applicationContext, "login_scope")
			return scope.getInstance(PhonePresenter::class.java)
		}
	}
}
