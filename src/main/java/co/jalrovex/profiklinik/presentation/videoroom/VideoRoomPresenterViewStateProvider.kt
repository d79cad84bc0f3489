/*
 * Gives Moxy's registry in MoxyReflector a way to build, for VideoRoomPresenter, a new
 * VideoRoomView$$State on each getViewState call.
 */
package co.jalrovex.profiklinik.presentation.videoroom

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VideoRoomPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `VideoRoomView$$State`()
    }
}
