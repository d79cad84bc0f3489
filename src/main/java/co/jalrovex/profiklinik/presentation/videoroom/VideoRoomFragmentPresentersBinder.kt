/*
 * Supplies the VideoRoomFragment presenter for Moxy and injects it. One presenter field named
 * presenter is declared, providePresenter fetches an instance from Toothpick, and bind stores it
 * in the fragment's lateinit field.
 */
package co.jalrovex.profiklinik.presentation.videoroom

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import toothpick.Toothpick

class `VideoRoomFragment$$PresentersBinder` : PresenterBinder<VideoRoomFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<VideoRoomFragment>> {
        val presenterFields: MutableList<PresenterField<VideoRoomFragment>> = ArrayList()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<VideoRoomFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            VideoRoomPresenter::class.java
        ) {

        override fun bind(target: VideoRoomFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the presenter came from providePresenter; any other type throws.
            target.presenter = presenter as VideoRoomPresenter
        }

        override fun providePresenter(delegated: VideoRoomFragment): MvpPresenter<*> {
            val binderScope = "binder_scope"

            // Scopes open as a chain from the application context through user_scope to a
            // temporary child, which supplies the presenter; only that child is closed afterwards,
            // so the parent scopes stay open.
            return Toothpick.openScopes(
                delegated.requireActivity().applicationContext, "user_scope", binderScope
            ).getInstance(VideoRoomPresenter::class.java).also {
                Toothpick.closeScope(binderScope)
            }
        }

    }
}
