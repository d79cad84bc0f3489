/*
 * Gives Moxy a new VideoRoomFlowView$$State instance as the view state for VideoRoomFlowPresenter
 * each time one is requested.
 */
package co.jalrovex.profiklinik.presentation.videoroom

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VideoRoomFlowPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `VideoRoomFlowView$$State`()
    }
}
