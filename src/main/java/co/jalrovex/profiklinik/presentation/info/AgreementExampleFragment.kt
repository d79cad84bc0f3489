/*
 * Shows a PDF bundled with the app in a vertically scrolling viewer under a toolbar. Back
 * navigation goes through the user-flow router. That router is injected in onCreate, so it is
 * ready before the toolbar listener and onBackPressed can use it. Both paths call router.exit.
 */
package co.jalrovex.profiklinik.presentation.info

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.toothpick.UserFlowRouter
import com.github.barteksc.pdfviewer.PDFView
import javax.inject.Inject
import ru.terrakok.cicerone.Router
import toothpick.Toothpick

class AgreementExampleFragment : BaseFragment() {
    @UserFlowRouter
    @Inject
    lateinit var router: Router

    override val layoutRes = R.layout.fragment_agreement_example

    override fun onBackPressed(): Boolean {
        // Returning true reports the back press as handled here, after the router has left this
        // screen.
        router.exit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish here, before onViewCreated wires the toolbar to a router that is
        // still uninitialized until then.
        val userFlowScope = Toothpick.openScopes(requireActivity().applicationContext, "user_scope")
        Toothpick.inject(this, userFlowScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        // The document opens on page 0 and scrolls vertically. It has no scroll handle, no gap
        // between pages and no rendered annotations, and any page that fails to render is filled
        // white.
        requireView().findViewById<PDFView>(R.id.pdfView).fromAsset("agreement.pdf")
            .enableDoubletap(true)
            .defaultPage(0)
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableAnnotationRendering(false)
            .scrollHandle(null)
            .enableAntialiasing(true)
            .spacing(0)
            .invalidPageColor(Color.WHITE)
            .load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
