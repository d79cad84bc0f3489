/*
 * Lets the MVP library attach a presenter to LaboratoryFragment. Its single field entry gets a
 * presenter from the fragment's providePresenter, and bind then writes that presenter into the
 * fragment's presenter property.
 */
package co.jalrovex.profiklinik.presentation.lab

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LaboratoryFragment$$PresentersBinder` : PresenterBinder<LaboratoryFragment>() {

    /**
     * Registered under the name "presenter" as a LOCAL presenter with no explicit id.
     */
    inner class presenterBinder : PresenterField<LaboratoryFragment>("presenter", PresenterType.LOCAL, null, LaboratoryPresenter::class.java) {
        override fun bind(target: LaboratoryFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LaboratoryPresenter
        }

        override fun providePresenter(delegated: LaboratoryFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<LaboratoryFragment>> {
        return mutableListOf(
                presenterBinder()
        )
    }
}
