/*
 * Runs the login flow as a container whose child screens live in flLoginContainer. On creation it
 * opens the "login_scope" Toothpick scope under the application-context scope, injects itself, and
 * binds the Router qualified by LoginRouter to the router of the Cicerone keyed by this class's
 * simple name. Between onResume and onPause a navigator over childFragmentManager is attached to
 * that Cicerone, so router commands change the screen only while this fragment is resumed. Back
 * presses are passed down to the current child.
 */
package co.jalrovex.login.presentation.main

import android.os.Bundle
import android.util.Log
import co.jalrovex.core.presentation.BackPressListener
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.core.presentation.CiceroneHolder
import co.jalrovex.login.toothpick.LoginRouter
import co.jalrovex.profiklinik.R
import com.arellomobile.mvp.MvpView
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module
import javax.inject.Inject

class LoginFragment : BaseFragment(), BackPressListener, MvpView {

    @Inject
    lateinit var ciceroneHolder: CiceroneHolder
    private var navigator: Navigator? = null
    override val layoutRes = R.layout.fragment_login
    override fun onBackPressed(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.flLoginContainer)
        // Returns true only when the current child implements BackPressListener and consumes the
        // press; an empty container gives false.
        return fragment is BackPressListener && fragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The scope and the LoginRouter binding are set up before super.onCreate, so they exist
        // before any base-class creation code runs.
        initToothpick()
        super.onCreate(savedInstanceState)
    }

    private fun initToothpick() {
        val loginScope: Scope = Toothpick.openScopes(requireContext().applicationContext, "login_scope")
        // Injection must come before installModules, because the module reads ciceroneHolder,
        // which would throw if still uninitialized.
        Toothpick.inject(this, loginScope)
        // Exposes this flow's router to the login screens
        loginScope.installModules(object : Module() {
            init {
                bind(Router::class.java).withName(LoginRouter::class.java).toInstance(
                    ciceroneHolder.getCicerone(LoginFragment::class.java.simpleName).router
                )
            }
        })
    }

    override fun onDestroy() {
        if (needCloseScope) {
            Log.d("Toothpick", "Close LOGIN_SCOPE")
            // Closing login_scope drops the Router binding and any instances the scope holds, so
            // presenters resolved later get new ones.
            Toothpick.closeScope("login_scope")
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        ciceroneHolder.getCicerone(LoginFragment::class.java.simpleName)
            .navigatorHolder
            .setNavigator((navigator ?: SupportAppNavigator(requireActivity(), childFragmentManager, R.id.flLoginContainer)).also {
                navigator = it
            })
    }

    override fun onPause() {
        // Detaching before super.onPause keeps the navigator from running fragment transactions
        // while the fragment is paused.
        ciceroneHolder.getCicerone(LoginFragment::class.java.simpleName).navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
