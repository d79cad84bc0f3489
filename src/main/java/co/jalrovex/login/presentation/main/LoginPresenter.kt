/*
 * Picks the first screen of the login flow when the first view attaches. The auth state held by
 * PclAuthHolder decides the screen, and the choice goes through the flow's own router, the one
 * qualified by LoginRouter.
 */
package co.jalrovex.login.presentation.main

import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.login.presentation.navigation.LoginScreens
import co.jalrovex.login.toothpick.LoginRouter
import com.arellomobile.mvp.MvpView
import ru.terrakok.cicerone.Router
import javax.inject.Inject

class LoginPresenter @Inject constructor(
    private val authHolder: PclAuthHolder,
    @LoginRouter private val router: Router
) : BasePresenter<MvpView>() {

    override fun onFirstViewAttach() {
        // A null city starts at city selection, and any city skips straight to phone entry;
        // newRootScreen also clears the flow's back stack.
        if (authHolder.authState.city == null) {
            router.newRootScreen(LoginScreens.CitySelectionScreen())
        } else {
            router.newRootScreen(LoginScreens.LoginPhoneScreen())
        }
    }
}
