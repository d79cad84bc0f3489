/*
 * Starts the video room flow by opening the video room screen through the flow's own router.
 */
package co.jalrovex.profiklinik.presentation.videoroom

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.profiklinik.navigation.Screens.VideoRoomScreen
import co.jalrovex.profiklinik.toothpick.VideoRoomFlowRouter

import com.arellomobile.mvp.MvpView

import javax.inject.Inject

import ru.terrakok.cicerone.Router

class VideoRoomFlowPresenter @Inject constructor (@VideoRoomFlowRouter private val router: Router) :
    BasePresenter<MvpView>() {

    /**
     * Runs only on the first view attach, so recreated views don't push the screen again.
     */
    override fun onFirstViewAttach() {
        router.navigateTo(VideoRoomScreen)
    }
}
