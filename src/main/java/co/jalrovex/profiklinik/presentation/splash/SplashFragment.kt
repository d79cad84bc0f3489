/*
 * Translucent splash fragment with no views to initialise. The MVP library injects its presenter
 * before use.
 */
package co.jalrovex.profiklinik.presentation.splash

import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.profiklinik.R
import com.arellomobile.mvp.presenter.InjectPresenter

class SplashFragment : BaseFragment(), SplashView {
    @InjectPresenter
    lateinit var presenter: SplashPresenter

    override fun initViews() {}

    override val layoutRes: Int = R.layout.fragment_splash

    override fun isTranslucent() = true

    override fun onBackPressed(): Boolean {
        presenter.router.exit()
        // Returning true marks Back as handled.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
