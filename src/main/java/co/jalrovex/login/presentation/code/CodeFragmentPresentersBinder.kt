/*
 * Connects CodeFragment's presenter field to the MVP library. It declares one local presenter
 * field, gets CodePresenter from the Toothpick scopes opened from the application context and
 * "login_scope", and assigns that instance back to the fragment.
 */
package co.jalrovex.login.presentation.code

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import toothpick.Toothpick

class `CodeFragment$$PresentersBinder` : PresenterBinder<CodeFragment>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<CodeFragment>("presenter", PresenterType.LOCAL, null, CodePresenter::class.java) {
        override fun bind(target: CodeFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CodePresenter
        }

        // requireContext throws if the fragment is not attached.
        override fun providePresenter(delegated: CodeFragment): MvpPresenter<*> {
            return Toothpick.openScopes(
                    delegated.requireContext().applicationContext,
                    "login_scope"
            ).getInstance(CodePresenter::class.java)
        }
    }
}
