/*
 * Binds PriceListFragment's presenter field for the MVP library: one LOCAL field named "presenter"
 * is declared, its instance comes from Toothpick, and bind assigns it back to the fragment.
 */
package co.jalrovex.profiklinik.presentation.pricelist

import co.jalrovex.core.toothpick.ScopeNameProvider

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import toothpick.Toothpick

class `PriceListFragment$$PresentersBinder` : PresenterBinder<PriceListFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<PriceListFragment>>().apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<PriceListFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PriceListPresenter::class.java
    ) {
        override fun bind(delegated: PriceListFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as PriceListPresenter
        }

        /**
         * Scopes open from the application context through "user_scope" to the parent fragment's
         * scope name; a parent that is not a ScopeNameProvider makes the cast throw.
         */
        override fun providePresenter(delegated: PriceListFragment): MvpPresenter<*>? {
            return Toothpick.openScopes(
                delegated.requireActivity().applicationContext,
                "user_scope",
                (delegated.parentFragment as ScopeNameProvider).provideScopeName()
            ).getInstance(PriceListPresenter::class.java)
        }
    }
}
