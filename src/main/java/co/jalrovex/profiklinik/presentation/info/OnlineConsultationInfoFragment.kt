/*
 * Shows the online-consultation terms in a single TextView. One phrase is coloured red, and
 * another phrase becomes a link that opens the payment details screen. The router is injected from
 * the "user_scope" scope in onCreate, before onViewCreated attaches listeners that call it. Both
 * styling steps run on the same TextView, colouring first and then linking. Each step takes a
 * phrase taken from string resources, paired with either a colour or a click handler.
 */
package co.jalrovex.profiklinik.presentation.info

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.navigation.Screens
import co.jalrovex.profiklinik.presentation.global.makeLinks
import co.jalrovex.profiklinik.presentation.global.paintText
import co.jalrovex.profiklinik.toothpick.UserFlowRouter
import javax.inject.Inject
import ru.terrakok.cicerone.Router
import toothpick.Toothpick

class OnlineConsultationInfoFragment : BaseFragment() {
    @UserFlowRouter
    @Inject
    lateinit var router: Router

    override val layoutRes = R.layout.fragment_online_consultation_info

    override fun onBackPressed(): Boolean {
        // Back leaves this screen through the router and reports the press as handled. The toolbar
        // icon uses the same path.
        router.exit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userFlowScope = Toothpick.openScopes(requireActivity().applicationContext, "user_scope")
        Toothpick.inject(this, userFlowScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        // The pair links the text of the online_consultation_red_text resource with Color.RED.
        requireView().findViewById<TextView>(R.id.tvDetails).paintText(
                getString(R.string.online_consultation_red_text) to Color.RED
        )
        // Tapping the linked phrase goes forward to PaymentDetailsScreen, the same screen the
        // payment row on InfoFragment opens.
        requireView().findViewById<TextView>(R.id.tvDetails).makeLinks(
                getString(R.string.online_consultation_features_payment_link) to View.OnClickListener { router.navigateTo(Screens.PaymentDetailsScreen) }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
