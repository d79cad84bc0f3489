/*
 * Tells the MVP library how to supply the fragment's presenter: one LOCAL field named "presenter",
 * with no tag, of type ChooseRelativeAccountsPresenter.
 */
package co.jalrovex.profiklinik.presentation.signup.relativeaccounts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import toothpick.Toothpick

class `ChooseRelativeAccountsFragment$$PresentersBinder` :
    PresenterBinder<ChooseRelativeAccountsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ChooseRelativeAccountsFragment>> {
        val presenterFields = mutableListOf<PresenterField<ChooseRelativeAccountsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<ChooseRelativeAccountsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ChooseRelativeAccountsPresenter::class.java) {

        override fun bind(
            target: ChooseRelativeAccountsFragment,
            presenter: MvpPresenter<*>) {
            // Assigns the lateinit field, so the fragment must not touch presenter before this
            // runs.
            target.presenter = presenter as ChooseRelativeAccountsPresenter
        }

        override fun providePresenter(delegated: ChooseRelativeAccountsFragment): MvpPresenter<*> {
            // Opens the scope chain from the application context down to "user_scope" and takes
            // the presenter from there, so the user scope's bindings decide which instance is
            // returned.
            return Toothpick.openScopes(
                delegated.requireActivity().applicationContext,
                "user_scope")
                .getInstance(ChooseRelativeAccountsPresenter::class.java)
        }

    }
}
