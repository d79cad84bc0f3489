/*
 * Supplies the Moxy view state for SignUpPresenter, creating a new SignUpView$$State on each call.
 */
package co.jalrovex.profiklinik.presentation.signup

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SignUpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SignUpView$$State`()
}
