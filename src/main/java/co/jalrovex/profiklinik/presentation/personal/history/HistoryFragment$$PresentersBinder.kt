/*
 * Tells the MVP library how to build and inject the HistoryFragment presenter. It declares one
 * local presenter field, builds the presenter from a Toothpick scope chain and assigns it back to
 * the fragment's presenter property.
 */
package co.jalrovex.profiklinik.presentation.personal.history

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import co.jalrovex.core.toothpick.PrimitiveWrapper
import co.jalrovex.profiklinik.toothpick.ForTelemedicine

import toothpick.Toothpick
import toothpick.config.Module

class `HistoryFragment$$PresentersBinder` : PresenterBinder<HistoryFragment>() {

	inner class presenterBinder : PresenterField<HistoryFragment>(
		"presenter"
		, PresenterType.LOCAL
		, null
		, HistoryPresenter::class.java
	) {
		override fun bind(target: HistoryFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as HistoryPresenter
		}

		override fun providePresenter(delegated: HistoryFragment): MvpPresenter<*> {
			// Opens binder_scope as a child of user_scope, which sits under the application
			// context, so the presenter can resolve user-level bindings.
			val scope = Toothpick.openScopes(delegated.requireContext().applicationContext, "user_scope", "binder_scope")
			scope.installModules(
				object : Module() {
					init {
						// Exposes the fragment's is_telemed argument as the ForTelemedicine-named
						// wrapper the presenter asks for; a null arguments bundle wraps null.
						bind(PrimitiveWrapper::class.java).withName(
							ForTelemedicine::class.java)
							.toInstance(PrimitiveWrapper(delegated.arguments?.getBoolean("is_telemed")))
					}
				}
			)
			// Closing binder_scope after the build means the next binding opens a fresh scope with
			// its own flag.
			return scope.getInstance(HistoryPresenter::class.java).also {
				Toothpick.closeScope("binder_scope")
			}
		}
	}

	override fun getPresenterFields(): MutableList<PresenterField<HistoryFragment>> {
		return ArrayList<PresenterField<HistoryFragment>>()
			.apply {
				add(presenterBinder())
			}
	}
}
