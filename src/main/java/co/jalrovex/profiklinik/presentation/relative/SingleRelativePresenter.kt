/*
 * Holds only the router qualified by UserFlowRouter, which SingleRelativeFragment calls to leave
 * the screen on back press.
 */
package co.jalrovex.profiklinik.presentation.relative

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.profiklinik.toothpick.UserFlowRouter
import com.arellomobile.mvp.MvpView
import ru.terrakok.cicerone.Router
import javax.inject.Inject

class SingleRelativePresenter @Inject constructor(
    @UserFlowRouter val router: Router
) : BasePresenter<MvpView>() {

}
