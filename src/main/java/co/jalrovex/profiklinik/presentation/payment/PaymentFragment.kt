/*
 * Shows a payment page in a WebView and turns its redirects into presenter calls. The page URL,
 * plus an optional relative id and name, come from the fragment arguments. A URL with the success
 * marker calls onPaymentSuccess with those values, and one with the failure marker calls
 * onPaymentFailed. Any other URL loads normally. A progress bar is visible while a page loads.
 */
package co.jalrovex.profiklinik.presentation.payment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.profiklinik.R

import com.arellomobile.mvp.presenter.InjectPresenter

class PaymentFragment : BaseFragment(), PaymentView {

    override val layoutRes = R.layout.fragment_payment

    @InjectPresenter
    lateinit var presenter: PaymentPresenter

    override fun onBackPressed(): Boolean {
        presenter.router.exit()
        // Returning true marks the back press as handled, so the router exit is the only
        // navigation that happens.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            presenter.router.exit()
        }

        requireView().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        // The request-based and the string-based shouldOverrideUrlLoading overloads both route to
        // the private check, so redirects are caught on old and new API levels alike.
        requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Uses the request URL first. If the request is null, it checks the page's current
                // URL, and with neither it returns false and lets the WebView load.
                return request?.url?.let { shouldOverrideUrlLoading(it.toString()) }
                    ?: view?.url?.let { shouldOverrideUrlLoading(it) }
                    ?: false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Reaches the bar through the fragment's view, which is null after the view is
                // destroyed, so a late callback does nothing.
                this@PaymentFragment.view?.findViewById<ProgressBar>(R.id.pbProgress)?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                this@PaymentFragment.view?.findViewById<ProgressBar>(R.id.pbProgress)?.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                return shouldOverrideUrlLoading(url ?: "")
            }

            // The payment page reports its result through a marker in the redirect URL
            private fun shouldOverrideUrlLoading(url: String): Boolean {
                // Success is checked first, so a URL containing both markers counts as success.
                // Matching ignores case.
                if (url.contains("sberbank_payment_success=1", ignoreCase = true)) {
                    // If the arguments are absent, the values default to -1 and null, and the
                    // presenter then treats the payment as having no relative.
                    val relativeId = requireArguments().getInt("relative_id", -1)
                    val relativeName = requireArguments().getString("relative_name")
                    presenter.onPaymentSuccess(relativeId, relativeName)
                    return true
                } else if (url.contains("sberbank_payment_success=0", ignoreCase = true)) {
                    presenter.onPaymentFailed()
                    return true
                }
                return false
            }

        }
        requireView().findViewById<WebView>(R.id.webView).loadUrl(requireArguments().getString("payment_url", ""))

    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

}
