/*
 * Tells the MVP library how to create SplashFragment's presenter and how to hand it to the
 * fragment. getPresenterFields exposes the field descriptor. The library calls providePresenter to
 * get the instance and bind to assign it.
 */
package co.jalrovex.profiklinik.presentation.splash

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import toothpick.Toothpick

/**
 * Binder of presenters
 */
class `SplashFragment$$PresentersBinder` : PresenterBinder<SplashFragment>() {

    inner class presenterBinder : PresenterField<SplashFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SplashPresenter::class.java
    ) {
        override fun bind(
            view: SplashFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because providePresenter only returns SplashPresenter instances.
            view.presenter = presenter as SplashPresenter
        }

        /**
         * The presenter comes from the application-context scope: the splash is shown at launch,
         * before "user_scope" exists.
         */
        override fun providePresenter(
            delegated: SplashFragment
        ): MvpPresenter<*> =
            Toothpick.openScope(
                delegated.requireContext().applicationContext
            ).getInstance(
                SplashPresenter::class.java
            )
    }

    /**
     * A new single-element list is built on every call.
     */
    override fun getPresenterFields() =
        mutableListOf<PresenterField<SplashFragment>>(presenterBinder())
}
