/*
 * Hosts the nested navigation container for a signed-in user and the dependency scope its screens
 * share. Before the base onCreate runs, it opens "user_scope" under the application scope and
 * binds the profile, relative and relatives repositories and the analytics interactor as scope
 * singletons, plus a Router taken from this flow's own Cicerone. The child navigator is attached
 * in onResume and detached in onPause, and back presses go to the child fragment shown in the
 * container. UserFlowPresenter calls back into it to show the migration alert and the rating
 * dialog.
 */
package co.jalrovex.profiklinik.presentation.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import co.jalrovex.core.presentation.BackPressListener
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.core.presentation.CiceroneHolder
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.data.repository.ChooseRelativeDataRepository
import co.jalrovex.profiklinik.data.repository.ProfileDataRepository
import co.jalrovex.profiklinik.data.repository.RelativesDataRepository
import co.jalrovex.profiklinik.domain.interactor.AnalyticsInteractor
import co.jalrovex.profiklinik.domain.repository.ChooseRelativeRepository
import co.jalrovex.profiklinik.domain.repository.ProfileRepository
import co.jalrovex.profiklinik.domain.repository.RelativesRepository
import co.jalrovex.profiklinik.navigation.Screens
import co.jalrovex.profiklinik.presentation.DeepLinkModel
import co.jalrovex.profiklinik.presentation.mis_migration.MisMigrationAlertDialog
import co.jalrovex.profiklinik.toothpick.UserFlowRouter

import com.arellomobile.mvp.presenter.InjectPresenter

import javax.inject.Inject

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppNavigator

import toothpick.Toothpick
import toothpick.config.Module

class UserFlowFragment: BaseFragment(), UserFlowView, MisMigrationAlertDialog.Callback {

    @Inject
    lateinit var ciceroneHolder: CiceroneHolder

    /**
     * Looked up on every access by this class's name, so the router bound into the scope and the
     * navigator holder used on pause and resume come from the holder entry under that key.
     */
    private val cicerone: Cicerone<Router>
        get() = ciceroneHolder.getCicerone(UserFlowFragment::class.java.name)

    @InjectPresenter
    lateinit var presenter: UserFlowPresenter
    private var navigator: Navigator? = null

    /**
     * Returns false when the container is empty or its fragment is not a BackPressListener, so the
     * caller handles the press instead.
     */
    override fun onBackPressed(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.flUserFlowContainer)
        return fragment != null
                && fragment is BackPressListener
                && fragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScope(requireActivity().applicationContext))
        // The scope is set up before super.onCreate, so the bindings already exist when the base
        // class initialises.
        Toothpick.openScopes(requireActivity().applicationContext, "user_scope")
            .installModules(object : Module() {
                init {
                    bind(ProfileRepository::class.java).to(ProfileDataRepository::class.java).singletonInScope()
                    bind(ChooseRelativeRepository::class.java).to(ChooseRelativeDataRepository::class.java).singletonInScope()
                    bind(RelativesRepository::class.java).to(RelativesDataRepository::class.java).singletonInScope()
                    bind(AnalyticsInteractor::class.java).singletonInScope()
                    bind(Router::class.java)
                        .withName(UserFlowRouter::class.java)
                        .toInstance(cicerone.router)
                }
            })

        super.onCreate(savedInstanceState)

        // Only on API 33 and above, and only while notification permission is not yet granted, is
        // the runtime request made.
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }

    override fun onDestroy() {
        // The scope, with its singleton repositories, is closed only when needCloseScope is true,
        // so they survive a destroy that does not end the flow.
        if (needCloseScope) {
            Log.d("Toothpick", "closing USER_SCOPE")
            Toothpick.closeScope("user_scope")
        }
        super.onDestroy()
    }

    override val layoutRes: Int = R.layout.fragment_user_flow


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // With the navigator removed, Cicerone holds router commands issued while paused and
        // applies them when a navigator is set again.
        cicerone.navigatorHolder?.removeNavigator()
    }

    override fun onResume() {
        super.onResume()
        cicerone.navigatorHolder?.apply {
            // Created once per fragment instance and reused on every later resume.
            if (navigator == null) {
                navigator = SupportAppNavigator(requireActivity(), childFragmentManager, R.id.flUserFlowContainer)
            }
            setNavigator(navigator)
        }
    }
    override fun onOpenProfileClicked() {
        // Sends a PROFILE deep link with no content through the relay. The presenter's
        // subscription then returns the stack to the drawer screen.
        presenter.openHistorySubject.accept(DeepLinkModel(
            DeepLinkModel.DeepLinkContent.EmptyDeepLink(DeepLinkModel.Type.PROFILE)))
    }

    override fun showMisMigrationAlert() {
        MisMigrationAlertDialog().show(childFragmentManager, null)
    }

    override fun showRateAppDialog() {
        // The shown time is stored before the dialog appears, so the 30-day wait starts over
        // whether the user rates, defers or dismisses it.
        presenter.appRateInteractor.profileRepository.updateAppRateDialogShownTime(System.currentTimeMillis())

        val builder = AlertDialog.Builder(requireContext())
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(R.string.are_you_like_our_app)
        builder.setMessage(R.string.please_rate_app)
        builder.setPositiveButton(R.string.rate) { dialog, _ ->
            presenter.appRateInteractor.profileRepository.setAppRated()
            presenter.router.navigateTo(Screens.LinkScreen("https://play.google.com/store/apps/details?id=co.jalrovex.profiklinik"))
        }
        builder.setNegativeButton(R.string.rate_later) { dialog, _ ->
        }
        builder.show()
    }
}
