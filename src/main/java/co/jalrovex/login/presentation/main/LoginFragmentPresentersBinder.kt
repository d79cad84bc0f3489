/*
 * Supplies Moxy with one LOCAL presenter field for LoginFragment and resolves its LoginPresenter
 * from the "login_scope" Toothpick scope.
 */
package co.jalrovex.login.presentation.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import toothpick.Scope
import toothpick.Toothpick
import java.util.ArrayList

class `LoginFragment$$PresentersBinder` : PresenterBinder<LoginFragment>() {
	override fun getPresenterFields() : MutableList<PresenterField<LoginFragment>> {
		val presenters : MutableList<PresenterField<LoginFragment>> = ArrayList()
		presenters.add(presenterBinder())
		return presenters
	}

	inner class presenterBinder : PresenterField<LoginFragment>
		("presenter", PresenterType.LOCAL, null, LoginPresenter::class.java) {
		// LoginFragment keeps no reference to its presenter
		override fun bind(view: LoginFragment, presenter: MvpPresenter<*>) {}
		/**
		 * openScopes returns the scope that LoginFragment already opened and configured, which is
		 * where the LoginRouter binding LoginPresenter needs is found; requireActivity throws if
		 * the fragment is not attached.
		 */
		override fun providePresenter(delegated: LoginFragment) : MvpPresenter<*> {
			val scope : Scope = Toothpick.openScopes(delegated.requireActivity().applicationContext, "login_scope")
			return scope.getInstance(LoginPresenter::class.java)
		}
	}
}
