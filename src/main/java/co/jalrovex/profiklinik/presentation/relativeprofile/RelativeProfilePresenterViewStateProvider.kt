/*
 * Gives Moxy a new RelativeProfileView$$State on each call, the viewState object that
 * RelativeProfilePresenter sends its commands to.
 */
package co.jalrovex.profiklinik.presentation.relativeprofile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RelativeProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `RelativeProfileView$$State`()
	}

}
