/*
 * Registers one LOCAL presenter field for ProfileFragment. Moxy calls providePresenter to get a
 * ProfilePresenter from the Toothpick scope under the application context and "user_scope", then
 * bind casts and stores it. requireActivity throws IllegalStateException if the fragment is
 * detached when the presenter is first needed.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import toothpick.Toothpick

/**
 * This gives the MVP library the fragment's single presenter field: how to create the presenter
 * and how to inject it.
 */
class `ProfileFragment$$PresentersBinder` :
    PresenterBinder<ProfileFragment>() {
    /**
     * Built fresh on each call; its single entry is the only presenter bound on this fragment.
     */
    override fun getPresenterFields(): List<PresenterField<ProfileFragment>> {
        val arrayList: ArrayList<PresenterField<ProfileFragment>> =
            ArrayList()
        arrayList.add(
            presenterBinder()
        )
        return arrayList
    }

    /**
     * The null tag with LOCAL type keeps this presenter tied to the fragment rather than shared
     * across views.
     */
    inner class presenterBinder :
        PresenterField<ProfileFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            ProfilePresenter::class.java
        ) {
        override fun bind(
            target: ProfileFragment,
            presenter: MvpPresenter<*>
        ) {
            // The lateinit presenter is assigned only here, so the fragment must not touch it
            // before binding.
            target.presenter = presenter as ProfilePresenter
        }

        override fun providePresenter(delegated: ProfileFragment): MvpPresenter<*> {
            // The scope path is the application context, then "user_scope". The presenter comes
            // from the innermost scope, so it depends on that scope being open.
            return Toothpick.openScopes(delegated.requireActivity().applicationContext, "user_scope")
                .getInstance(ProfilePresenter::class.java)
        }
    }
}
