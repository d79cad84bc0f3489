/*
 * Tells the presenter framework that TelemedPagerFragment has a single presenter field, named
 * "presenter", of LOCAL type.
 */
package co.jalrovex.profiklinik.presentation.telemed

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import toothpick.Toothpick

@Suppress("ClassName")
open class `TelemedPagerFragment$$PresentersBinder` : PresenterBinder<TelemedPagerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<TelemedPagerFragment>> {
        val presenters = mutableListOf<PresenterField<TelemedPagerFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * The null argument gives the field no tag.
     */
    inner class presenterBinder : PresenterField<TelemedPagerFragment>("presenter", PresenterType.LOCAL, null, TelemedPagerPresenter::class.java) {
        override fun bind(target: TelemedPagerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TelemedPagerPresenter
        }

        /**
         * The presenter comes from the same "user_scope" scope on the application context that the
         * fragment is injected from, so both use that scope's bindings.
         */
        override fun providePresenter(delegated: TelemedPagerFragment): MvpPresenter<*> {
            return Toothpick.openScopes(delegated.requireContext().applicationContext, "user_scope")
                .getInstance(TelemedPagerPresenter::class.java)
        }
    }

}
