package co.jalrovex.profiklinik.presentation.splash

import co.jalrovex.profiklinik.toothpick.UserFlowRouter
import com.arellomobile.mvp.MvpPresenter
import javax.inject.Inject
import ru.terrakok.cicerone.Router

/**
 * router is public because SplashFragment calls exit() on it when Back is pressed.
 */
class SplashPresenter @Inject constructor(
    val router: Router,
    @UserFlowRouter userFlowRouter: Router
) : MvpPresenter<SplashView>()
