/*
 * Runs a card checkout inside a WebView and reports its outcome to the hosting activity through
 * Listener. newInstance packs the track id, checkout URL, end URL and VSCData into the arguments,
 * and onCreate unpacks them. onAttach requires the host to implement Listener and hooks the back
 * press. onViewCreated loads the checkout URL, and shouldOverrideUrlLoading matches each
 * navigation against three URL prefixes and turns a match into a callback. Pressing back asks the
 * user to confirm, then sends a cancellation request and finishes the activity whatever the
 * result.
 */
package payments.zomato.paymentkit.visasingleclick.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.dialog.PaymentsDialog as ZCustomDialog
import app.resource.Resource
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cancellation.CancellationRequest
import payments.zomato.paymentkit.cancellation.PaymentCancellation
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.visasingleclick.models.VSCData
import java.lang.ref.WeakReference

class VSCWebViewFragment : Fragment() {
    /**
     * Callback to allow communication with host
     */
    private var callback: Listener? = null

    /**
     * Unique request id of the transaction
     */
    private lateinit var trackId: String

    /**
     * Server's checkout url for opening in webview
     */
    private lateinit var checkoutUrl: String

    /**
     * Determines the end of webview flow either success or failure
     */
    private lateinit var responseUrl: String

    /**
     * DTO containing required configuration
     */
    private lateinit var vscData: VSCData

    /**
     * Both are assigned in onViewCreated and read from WebViewClient callbacks, which only run
     * after loadUrl there.
     */
    private lateinit var webView: WebView
    private lateinit var loader: PaymentsNoContentView

    interface Listener {
        /**
         * Reached success endpoint of the webview's endurl
         */
        fun paymentSuccess()

        /**
         * Reached failure endpoint of the webview's endurl
         *
         * @param message Failure message received in endurl, defaults to "failed"
         */
        fun paymentFailed(message: String)

        /**
         * Ping reached callback url of the webview's paResUrl for validations
         *
         * @param pares Value derived from `device_pares` queryParam
         */
        fun submitValidation(pares: String)

        /**
         * Ping reached callback url of the webview's tokenUrl for token exchange
         *
         * @param token Token id derived from `vsc_token` queryParam
         */
        fun setToken(token: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Each cast throws if its key is missing, so the fragment must come from newInstance.
            trackId = it.getString(TRACK_ID) as String
            checkoutUrl = it.getString(CHECKOUT_URL) as String
            responseUrl = it.getString(RESPONSE_URL) as String
            vscData = it.getSerializable(VSC_WEBVIEW_DATA) as VSCData
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is added with this fragment as lifecycle owner, so it is active only while
        // the fragment is started and is removed on destroy.
        attachBackPressCallback()
        if (context is Listener) {
            callback = context
        } else {
            // Only an activity that implements Listener can host this fragment, and any other
            // fails during attach.
            throw RuntimeException("$context must implement VSCWebViewFragment.Listener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.renamedlayout_webview, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = view.findViewById(R.id.renamedweb_view_overlay)
        webView = view.findViewById(R.id.renamedweb_view)
        loader.visibility = View.VISIBLE

        // The loader is shown when each page starts, hidden when it finishes, and shown again
        // whenever a callback hands work to the host.
        val webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loader.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                loader.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url?.let { url ->
                    when {
                        // The prefixes are tested in this order, so a URL that starts with
                        // responseUrl is treated as the end URL even if it also matches a later
                        // prefix. For example, responseUrl followed by "?status=success" calls
                        // paymentSuccess and cancels the navigation.
                        url.toString().startsWith(responseUrl) -> return handleEndUrlReached(url)
                        // If device_pares is missing, nothing happens and the loader keeps its
                        // state. A blank value shows the loader but makes no callback.
                        url.toString().startsWith(vscData.vscPaResUrl.toString()) -> url.getQueryParameter(DEVICE_PARES)
                            ?.let {
                                loader.visibility = View.VISIBLE
                                if (it.isNotBlank()) {
                                    callback?.submitValidation(it)
                                }
                            }
                        // Same handling as the paRes branch, but it reads vsc_token and passes the
                        // value to setToken.
                        url.toString().startsWith(vscData.vscTokenUrl.toString()) -> url.getQueryParameter(VSC_TOKEN)
                            ?.let {
                                loader.visibility = View.VISIBLE
                                if (it.isNotBlank()) {
                                    callback?.setToken(it)
                                }
                            }
                    }
                }
                // Returning false lets the WebView load the URL itself. This includes paRes and
                // token URLs after their callbacks have fired.
                return false
            }
        }

        webView.webViewClient = webViewClient
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.loadUrl(checkoutUrl)
    }

    /**
     * Interprets the response of endurl and informs status back to host
     *
     * @param url response from server
     */
    private fun handleEndUrlReached(url: Uri): Boolean {
        // The loader is shown before the status check, so it stays visible even when the end URL
        // is then loaded as a normal page.
        loader.visibility = View.VISIBLE
        // Without a status parameter the method returns false and the WebView goes on to load the
        // end URL.
        val status = url.getQueryParameter(STATUS) ?: return false
        when (status) {
            SUCCESS -> {
                callback?.paymentSuccess()
            }
            FAILED -> {
                // A missing message falls back to the literal "failed".
                callback?.paymentFailed(url.getQueryParameter(MESSAGE) ?: FAILED)
            }
            else -> return false
        }
        // Only a "success" or "failed" status gets here. Returning true stops the WebView from
        // loading the end URL.
        return true
    }

    /**
     * Implement cancellation through back press indication
     */
    private fun attachBackPressCallback() {
        // The callback is created enabled, so while it is registered every back press opens the
        // confirm dialog instead of leaving the screen.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                track(EVENT_BACKPRESSED, trackId)
                cancelTransactionDialog()
            }

        })
    }

    /**
     * Cancel transaction request confirmation dialog
     */
    private fun cancelTransactionDialog() {
        var buttonListener = object : ZCustomDialog.ButtonListener {
            override fun onPositiveButtonClicked(zCustomDialog: ZCustomDialog) {
                track(EVENT_CANCELTRANSACTIONCONSENTED, trackId)
                handleUserCancellation(trackId, zCustomDialog)
            }

            override fun onNegativeButtonClicked(zCustomDialog: ZCustomDialog) {
                // Declining only closes the dialog, and the WebView stays where it was.
                track(EVENT_CANCELTRANSACTIONDISMISSED, trackId)
                zCustomDialog.dismiss()
            }
        }
        var callbackListener: WeakReference<ZCustomDialog.ButtonListener> = WeakReference(buttonListener)
        if (callbackListener.get() != null) {
            val dialog = ZCustomDialog.Builder(activity).setTitle(resources.getString(R.string.renamedpayment_cancel_transaction))
                .setPositiveText(resources.getString(R.string.renamedyes))
                .setNegativeText(
                    resources.getString(R.string.renamedno)
                )
                .setListener(callbackListener.get())
            // The dialog cannot be cancelled, so the user has to answer yes or no.
            dialog.show().setCancelable(false)
        }
    }

    /**
     * Fires cancellation request on user's confirmation
     */
    private fun handleUserCancellation(trackId: String, zCustomDialog: ZCustomDialog) {
        // The request carries the track id and a fixed "user_cancellation" reason.
        val cancellation = PaymentCancellation(CancellationRequest(trackId, "user_cancellation"), PaymentsGlobalStore.globalService)
        // The observer is bound to the view lifecycle, so results that arrive after the view is
        // destroyed are not delivered.
        cancellation.cancellationResult.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                    // The dialog's no-content view covers the wait while the request is in flight.
                    zCustomDialog.showNoContent()
                }
                // Success and error are handled alike: the dialog closes and the activity finishes
                // either way.
                Resource.Status.SUCCESS, Resource.Status.ERROR -> {
                    zCustomDialog.hideNoContent()
                    zCustomDialog.dismiss()
                    activity?.finish()
                }
            }
        })
        // The observer is attached before the request is sent.
        cancellation.cancelTransaction()
    }

    /**
     * These keys link newInstance to onCreate, and the query-parameter names link the checkout
     * pages to shouldOverrideUrlLoading. A change on either side has to be matched on the other.
     */
    companion object {
        const val TAG = "VSCWebViewFragment"
        private const val TRACK_ID = "track_id"
        private const val CHECKOUT_URL = "checkout_url"
        private const val RESPONSE_URL = "response_url"
        private const val VSC_WEBVIEW_DATA = "vsc_webview_data"
        private const val STATUS = "status"
        private const val SUCCESS = "success"
        private const val FAILED = "failed"
        private const val MESSAGE = "message"
        private const val DEVICE_PARES = "device_pares"
        private const val VSC_TOKEN = "vsc_token"
        private const val EVENT_BACKPRESSED = "SDKVSCWebviewBackPressed"
        private const val EVENT_CANCELTRANSACTIONCONSENTED = "SDKVSCWebviewCancelTransactionConsented"
        private const val EVENT_CANCELTRANSACTIONDISMISSED = "SDKVSCWebviewCancelTransactionDismissed"

        @JvmStatic
        fun newInstance(trackId: String, checkoutUrl: String, responseUrl: String, vscData: VSCData) : VSCWebViewFragment {
            return VSCWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(TRACK_ID, trackId)
                    putString(CHECKOUT_URL, checkoutUrl)
                    putString(RESPONSE_URL, responseUrl)
                    putSerializable(VSC_WEBVIEW_DATA, vscData)
                }
            }
        }
    }
}
