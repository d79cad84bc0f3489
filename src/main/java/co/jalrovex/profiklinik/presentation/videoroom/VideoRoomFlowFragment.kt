/*
 * Hosts a video room flow with its own Cicerone router and child container. On create it binds
 * that router, plus the token and doctor name from its arguments, into a shared Toothpick scope
 * where the flow's presenter reads them. The navigator is attached only while the fragment is
 * resumed, and back presses go to the current child.
 */
package co.jalrovex.profiklinik.presentation.videoroom

import android.os.Bundle

import co.jalrovex.core.presentation.BackPressListener
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.core.presentation.CiceroneHolder
import co.jalrovex.core.toothpick.PrimitiveWrapper
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.toothpick.CategoryName
import co.jalrovex.profiklinik.toothpick.TwilioToken
import co.jalrovex.profiklinik.toothpick.VideoRoomFlowRouter

import com.arellomobile.mvp.MvpView

import javax.inject.Inject

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppNavigator

import toothpick.Toothpick
import toothpick.config.Module

class VideoRoomFlowFragment : BaseFragment(), MvpView {

    @Inject
    lateinit var ciceroneHolder: CiceroneHolder

    /**
     * Fetched from the holder on each access, keyed by this class's name.
     */
    private val cicerone: Cicerone<Router>
        get() { return ciceroneHolder.getCicerone(VideoRoomFlowFragment::class.java.name) }

    private var navigator: Navigator? = null

    override val layoutRes: Int
        get() = R.layout.fragment_video_room_flow

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.flFlowContainer)
        // True only when the container's current child is a BackPressListener that consumes the
        // press; otherwise false.
        return !(fragment == null || fragment !is BackPressListener) && fragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because the module below reads cicerone, which needs ciceroneHolder
        // injected.
        Toothpick.inject(this, Toothpick.openScope(requireActivity().applicationContext))
        Toothpick.openScopes(requireActivity().applicationContext, "user_scope", "binder_scope").installModules(object : Module() {
            init {
                bind(Router::class.java).withName(VideoRoomFlowRouter::class.java).toInstance(cicerone.router)
                // A missing argument or a null arguments bundle wraps null rather than failing.
                bind(PrimitiveWrapper::class.java).withName(TwilioToken::class.java).toInstance(PrimitiveWrapper(arguments?.getString("token")))
                bind(PrimitiveWrapper::class.java).withName(CategoryName::class.java).toInstance(PrimitiveWrapper(arguments?.getString("doctor_name")))
            }
        })

        // Called after the modules are installed, so the bindings exist before the base class's
        // creation logic runs.
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        // Commands issued while paused stay in the buffer until onResume sets a navigator again.
        cicerone.router.commandBuffer?.also { it.navigator = null }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        cicerone.router.commandBuffer?.also { commandBuffer ->
            navigator = navigator
                ?: SupportAppNavigator(requireActivity(), childFragmentManager, R.id.flFlowContainer)

            commandBuffer.setNavigator(navigator)
        }
    }
}
