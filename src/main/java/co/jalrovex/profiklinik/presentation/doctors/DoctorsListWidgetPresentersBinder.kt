/*
 * Gives the MVP library the one presenter field of DoctorsListWidget: the field named "presenter",
 * local type, built through Toothpick and written back into the widget. providePresenter opens a
 * scope chain from the application context, installs the widget's module, takes the presenter and
 * closes the last scope.
 */
package co.jalrovex.profiklinik.presentation.doctors

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import toothpick.Toothpick

class `DoctorsListWidget$$PresentersBinder` :
    PresenterBinder<DoctorsListWidget>() {
    override fun getPresenterFields(): MutableList<PresenterField<DoctorsListWidget>> {
        return mutableListOf<PresenterField<DoctorsListWidget>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder :
        PresenterField<DoctorsListWidget>("presenter", PresenterType.LOCAL, null, DoctorsListPresenter::class.java) {
        override fun bind(target: DoctorsListWidget, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DoctorsListPresenter
        }

        override fun providePresenter(delegated: DoctorsListWidget): MvpPresenter<*> {
            // Toothpick.openScopes returns the last scope of the chain, "binder_scope", a child of
            // "user_scope".
            val scope = Toothpick.openScopes(delegated.context.applicationContext, "user_scope", "binder_scope")
            scope.installModules(DoctorsListWidgetProvidePresenterModule(delegated))
            return scope.getInstance(DoctorsListPresenter::class.java).apply {
                // Closing "binder_scope" after getInstance drops the module installed on it, so
                // each later call installs its own.
                Toothpick.closeScope("binder_scope")
            }
        }
    }
}
