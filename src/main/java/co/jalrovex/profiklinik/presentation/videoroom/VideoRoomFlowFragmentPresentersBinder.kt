/*
 * Tells Moxy how to supply the presenter for VideoRoomFlowFragment: a single local presenter
 * field, whose instance comes from the same Toothpick scope the fragment fills in its onCreate.
 */
package co.jalrovex.profiklinik.presentation.videoroom

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.Objects

import toothpick.Toothpick

class `VideoRoomFlowFragment$$PresentersBinder` : PresenterBinder<VideoRoomFlowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<VideoRoomFlowFragment>> {
        return mutableListOf(
            presenterBinder()
        )
    }

    inner class presenterBinder : PresenterField<VideoRoomFlowFragment>(
        "presenter",
        PresenterType.LOCAL,
        null, VideoRoomFlowPresenter::class.java
    ) {
        override fun bind(target: VideoRoomFlowFragment, presenter: MvpPresenter<*>) {
            presenter as VideoRoomFlowPresenter
            Objects.requireNonNull(target)
        }

        /**
         * Opens the application, user_scope and binder_scope chain, so the presenter's named
         * Router resolves to the flow router bound by the fragment; this relies on those modules
         * already being installed.
         */
        override fun providePresenter(delegated: VideoRoomFlowFragment): MvpPresenter<*> {
            val scope = Toothpick.openScopes(delegated.requireActivity().applicationContext, "user_scope", "binder_scope")
            return scope.getInstance(VideoRoomFlowPresenter::class.java)
        }
    }
}
