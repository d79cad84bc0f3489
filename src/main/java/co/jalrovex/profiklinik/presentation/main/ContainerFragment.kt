/*
 * Hosts one tab's own back stack inside the child container flContainer. The "tag" argument picks
 * both the tab's Cicerone from the shared CiceroneHolder and the name of its Toothpick child scope
 * under "user_scope". onCreate injects the holder and then binds that tab's router and tag into
 * the scope. Between onResume and onPause the tab's navigator is attached, and back presses are
 * handed to the child shown in flContainer.
 */
package co.jalrovex.profiklinik.presentation.main

import android.os.Bundle
import co.jalrovex.core.presentation.BackPressListener
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.core.presentation.CiceroneHolder
import co.jalrovex.core.toothpick.ScopeNameProvider
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.toothpick.ContainerRouter
import co.jalrovex.profiklinik.toothpick.ContainerTag
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import toothpick.Toothpick
import toothpick.config.Module
import javax.inject.Inject

class ContainerFragment : BaseFragment(), ContainerView, ScopeNameProvider {
    @Inject
    lateinit var ciceroneHolder: CiceroneHolder

    private var navigator: Navigator? = null
    /**
     * Looked up again on every access, and throws if the "tag" argument is missing, so the
     * fragment must be created with that argument.
     */
    private val cicerone: Cicerone<Router>
        get() {
            val tag = arguments?.getString("tag")!!
            return ciceroneHolder.getCicerone(tag)
        }

    override val layoutRes = R.layout.fragment_container

    override fun provideScopeName() = arguments?.getString("tag")!!

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(
            this,
            Toothpick.openScope(requireActivity().applicationContext)
        )

        initToothpick()

        // Injection and scope bindings come before super.onCreate, so any code run from it, such
        // as presenter creation, already finds them.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // needCloseScope is inherited; only when it is true is the tab's scope closed, dropping
        // the router and tag bound in it.
        if (needCloseScope) {
            Toothpick.closeScope(provideScopeName())
        }
        super.onDestroy()
    }

    // Binds this container's router and tag in its own child scope
    private fun initToothpick() {
        Toothpick.openScopes(requireActivity().applicationContext, "user_scope", provideScopeName())
            .installModules(object : Module() {
                init {
                    // The router is this tab's own, so ContainerPresenter navigates only inside
                    // this tab's container.
                    bind(Router::class.java).withName(ContainerRouter::class.java).toInstance(cicerone.router)
                    bind(String::class.java).withName(ContainerTag::class.java).toInstance(provideScopeName())
                }
            })
    }

    /**
     * Returns false when nothing is shown or the child is not a BackPressListener, leaving the
     * back press to the caller.
     */
    override fun onBackPressed(): Boolean {
        val currentFragment = childFragmentManager.findFragmentById(R.id.flContainer)
        return currentFragment != null &&
                currentFragment is BackPressListener &&
                currentFragment.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The navigator is built once and reused on later resumes; it is set only while resumed,
        // and Cicerone holds commands sent while no navigator is set.
        cicerone.navigatorHolder?.let {
            val nav = navigator
                ?: SupportAppNavigator(
                    requireActivity(),
                    childFragmentManager,
                    R.id.flContainer
                )
            navigator = nav
            it.setNavigator(nav)
        }
    }

    override fun onPause() {
        cicerone.navigatorHolder?.removeNavigator()
        super.onPause()
    }
}
