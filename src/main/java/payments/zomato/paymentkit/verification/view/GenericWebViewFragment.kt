/*
 * Loads a URL into a web view and covers it with an overlay until the first page finishes. The URL
 * comes from an InstructionIM stored in the fragment arguments by getInstance. If a server asks
 * for HTTP authentication, basic-auth credentials from the global payments environment are
 * supplied. This happens only when the requesting host is the payments base URL's host; any other
 * host falls back to the WebViewClient default.
 */
package payments.zomato.paymentkit.verification.view

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import app.util.getUserNameAndPassword

import resources.IdResources
import resources.LayoutResources

import java.io.Serializable

import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.ui.android.webviewhelpers.WebViewHelper
import payments.zomato.ui.android.wrapper.ObservableWebView

class GenericWebViewFragment : Fragment() {

    companion object {
        const val TAG = "GenericWebViewFragment"
        /**
         * Bundle key under which getInstance stores the InstructionIM and initWebView reads it
         * back.
         */
        private const val INIT_MODEL = "init_model"

        @JvmStatic
        fun getInstance(instructionIM: InstructionIM): GenericWebViewFragment {
            val fragment = GenericWebViewFragment()
            val args = Bundle()
            args.putSerializable(INIT_MODEL, instructionIM)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var fragmentView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(
            LayoutResources.fragment_generic_webview,
            container, false
        )
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The overlay is shown first and hidden only from onPageFinished.
        showLoader()

        initWebView()
    }

    private fun hideLoader() {
        fragmentView.findViewById<PaymentsNoContentView>(IdResources.overlay_view).visibility = View.GONE
    }

    private fun showLoader() {
        fragmentView.findViewById<PaymentsNoContentView>(IdResources.overlay_view).visibility = View.VISIBLE
    }

    private fun initWebView() {
        val webView = fragmentView.findViewById<ObservableWebView>(IdResources.web_view)
        WebViewHelper.configureSettings(webView)

        // If the argument is missing or of another type, no URL is loaded and the overlay stays
        // visible.
        val info = arguments?.getSerializable(INIT_MODEL) as? InstructionIM
        info?.let {
            webView.loadUrl(it.url)
        }
        webView.webViewClient =
            object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    hideLoader()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Returning false lets the web view load every navigation itself, inside this
                    // fragment.
                    return false
                }

                override fun onReceivedHttpAuthRequest(
                    view: WebView,
                    handler: HttpAuthHandler,
                    host: String,
                    realm: String
                ) {
                    val globalEnvironmentData =
                        PaymentsGlobalStore.globalEnvironmentData
                    // Credentials are given only when environment data exists, the host matches
                    // the base URL's host ignoring case, and basic-auth data is present.
                    if (globalEnvironmentData != null &&
                        host.equals(
                            Uri.parse(globalEnvironmentData.paymentsBaseUrl).host,
                            ignoreCase = true
                        ) &&
                        globalEnvironmentData.paymentsBasicAuth != null
                    ) {
                        val credentials =
                            globalEnvironmentData.paymentsBasicAuth.getUserNameAndPassword()
                        // The first element is used as the user name and the second as the
                        // password.
                        handler.proceed(credentials[0], credentials[1])
                    } else {
                        // The default WebViewClient handling cancels the authentication request.
                        super.onReceivedHttpAuthRequest(view, handler, host, realm)
                    }
                }
            }
    }

    /**
     * Serializable so that it can be put into the arguments Bundle with putSerializable.
     */
    class InstructionIM(val url: String): Serializable
}
