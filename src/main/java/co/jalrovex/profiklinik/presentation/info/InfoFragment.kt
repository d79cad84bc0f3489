/*
 * Shows a menu of information entries. Each entry is a clickable row that sends the user-flow
 * router to another screen. The privacy and EULA rows build a link screen from the server path of
 * the city stored in PclAuthHolder. The other rows open fixed screens. Both dependencies are
 * injected from the "user_scope" scope in onCreate, and the click listeners set up in
 * onViewCreated rely on that injection having run first.
 */
package co.jalrovex.profiklinik.presentation.info

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.navigation.Screens
import co.jalrovex.profiklinik.toothpick.UserFlowRouter
import javax.inject.Inject
import ru.terrakok.cicerone.Router
import toothpick.Toothpick

class InfoFragment : BaseFragment() {
    @Inject
    lateinit var authHolder: PclAuthHolder

    @UserFlowRouter
    @Inject
    lateinit var router: Router

    override val layoutRes = R.layout.fragment_info

    override fun onBackPressed(): Boolean {
        // This is the same exit the toolbar's navigation icon triggers, so both back routes behave
        // alike.
        router.exit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same application-rooted "user_scope" scope that supplies the router also supplies
        // authHolder, so both fields are set here.
        val userFlowScope = Toothpick.openScopes(requireActivity().applicationContext, "user_scope")
        Toothpick.inject(this, userFlowScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        requireView().findViewById<LinearLayout>(R.id.llPolicy).setOnClickListener {
            // The server path is read when the row is tapped, not when the view is built, so a
            // city chosen afterwards is used. If there is no city or no path, the tap does
            // nothing.
            val serverPath = authHolder.authState.city?.serverPath
            if (serverPath != null) {
                // The suffix is appended with no separator added, so a server path of base/ gives
                // base/privacy.
                router.navigateTo(Screens.LinkScreen("${serverPath}privacy"))
            }
        }
        requireView().findViewById<LinearLayout>(R.id.llEula).setOnClickListener {
            val serverPath = authHolder.authState.city?.serverPath
            if (serverPath != null) {
                // This is the same construction as the privacy row with the suffix eula, so base/
                // gives base/eula. It is likewise skipped when no path is available.
                router.navigateTo(Screens.LinkScreen("${serverPath}eula"))
            }
        }
        requireView().findViewById<LinearLayout>(R.id.llOnlineConsultation).setOnClickListener {
            // This row and the two below it need no city data and always navigate.
            router.navigateTo(Screens.OnlineConsultationInfoScreen)
        }
        requireView().findViewById<LinearLayout>(R.id.llPayment).setOnClickListener {
            router.navigateTo(Screens.PaymentDetailsScreen)
        }
        requireView().findViewById<LinearLayout>(R.id.llAgreementExample).setOnClickListener {
            router.navigateTo(Screens.AgreementExampleScreen)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
