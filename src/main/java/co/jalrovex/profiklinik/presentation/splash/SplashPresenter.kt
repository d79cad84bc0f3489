package co.jalrovex.profiklinik.presentation.splash

import com.arellomobile.mvp.MvpPresenter
import javax.inject.Inject
import ru.terrakok.cicerone.Router

/**
 * The splash is the app-level launch screen, shown before "user_scope" exists, so it takes the
 * app-level router rather than the UserFlowRouter that only that scope binds.
 * router is public because SplashFragment calls exit() on it when Back is pressed.
 */
class SplashPresenter @Inject constructor(
    val router: Router
) : MvpPresenter<SplashView>()
