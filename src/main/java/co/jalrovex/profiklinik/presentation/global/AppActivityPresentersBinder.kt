/*
 * Tells the Moxy framework that AppActivity has one presenter field, "presenter". It is a local
 * presenter with no tag. The binder assigns it by casting and creates it from the application
 * Toothpick scope that AppActivity sets up.
 */
package co.jalrovex.profiklinik.presentation.global

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import toothpick.Toothpick

class `AppActivity$$PresentersBinder` : PresenterBinder<AppActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<AppActivity>> {
        val presenterFields: MutableList<PresenterField<AppActivity>> = ArrayList()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<AppActivity>("presenter", PresenterType.LOCAL, null,
        AppPresenter::class.java) {

        override fun bind(target: AppActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AppPresenter
        }

        override fun providePresenter(delegated: AppActivity): MvpPresenter<*> {
            // Returns whatever the application scope's binding for AppPresenter provides.
            return Toothpick.openScope(delegated.applicationContext).getInstance(AppPresenter::class.java)
        }
    }
}
