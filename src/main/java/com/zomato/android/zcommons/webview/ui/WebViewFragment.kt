/*
 * Shows a URL in a ZomatoWebView inside a lazily inflated stub and acts as that view's delegate
 * for loading, errors, scrolling and URL routing. The URL comes from the arguments newInstance
 * sets, and the first load waits until onStubReady. Each load goes through loadUrlWithHeaders,
 * which adds the location header and a fresh chrome client. The overlay tracks page state through
 * onPageStarted, onPageFinished and onReceivedError, which share the hasError and hasLoaded flags.
 * Scrolls go to the host Listener. Microphone permission requests are stored and granted later by
 * a PermissionGrantTask posted on mainHandler.
 */
package com.zomato.android.zcommons.webview.ui

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEvent
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.AerobarStringKeys
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.databinding.FragmentWebViewBinding
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.scrollView.ScrollListener
import com.zomato.android.zcommons.utils.ScrollUtils
import com.zomato.android.zcommons.utils.UrlUtils
import com.zomato.android.zcommons.webview.ZChromeCustomTab
import com.zomato.android.zcommons.webview.helpers.UrlHandler
import com.zomato.android.zcommons.webview.helpers.ZWebViewListener
import com.zomato.android.zcommons.webview.views.ZomatoWebView
import com.zomato.commons.helpers.LayoutHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.kits.zcommonscore.base.interfaces.BackPressHandler
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.init.UiLibInitializer

open class WebViewFragment : LazyStubFragment(), UrlHandler.Callback, ScrollListener, ZWebViewListener, BackPressHandler {
    /**
     * Set in onAttach only when the host context implements it. Otherwise scroll events are
     * dropped.
     */
    interface Listener { fun finishActivity(); fun onScrolled(x: Int, y: Int) }

    private var webView: ZomatoWebView? = null
    private var webContainer: ConstraintLayout? = null
    private var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    private var url: String? = null
    /**
     * Latest request from the chrome client, read back by PermissionGrantTask through
     * permissionRequest.
     */
    private var pendingPermissionRequest: PermissionRequest? = null
    /**
     * Reset at each page start. Once set, it stops onPageFinished from revealing a page that
     * failed.
     */
    private var hasError: Boolean = false
    /**
     * Ensures only one of WEBVIEW_LOADED or WEBVIEW_FAILED is logged per fragment instance. Unlike
     * initialLoadDone, it is not reset when the view is destroyed.
     */
    private var hasLoaded: Boolean = false
    private var layoutHelper: LayoutHelper? = null
    /**
     * Cleared in onDestroyView, so a recreated view loads the page again in onStubReady.
     */
    private var initialLoadDone: Boolean = false
    private var listener: Listener? = null
    private val webClient: UrlHandler by lazy { UrlHandler(this) }
    /**
     * Runs permission grants on the main thread. onDestroy clears its queue so no grant runs after
     * the fragment is gone.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    override fun getStubLayoutResId(): Int = LayoutRes.fragmentWebView

    override fun createBinding(inflatedView: View): ViewBinding = FragmentWebViewBinding.bind(inflatedView)

    /**
     * The overlay's click action reloads the page, so it also serves as a retry. LayoutHelper is
     * created and attached only when the activity is full screen.
     */
    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackEvent("WEBVIEW_OPENED")
        webView = view.findViewById(IdRes.webView)
        overlay = view.findViewById(IdRes.overlay)
        overlay?.setOverlayClickInterface { reloadPage() }
        webView?.setOnScrollChangedCallback(this)
        showLoadingOverlay()
        arguments?.let { url = it.getString("url", "") }
        webView?.setWebViewDelegate(this)
        webContainer = view.findViewById(IdRes.rootContainer)
        activity?.run {
            val container = webContainer
            if (container != null && ScrollUtils.isFullScreen(this))
                layoutHelper = LayoutHelper(this, container)
        }
        layoutHelper?.attach()
    }

    /**
     * Hides the web view while the overlay covers it, and clears the error flag left by any
     * previous load.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        webView?.visibility = View.GONE
        showNoContentOverlay()
        hasError = false
    }

    override fun onStubReady() {
        super.onStubReady()
        if (!initialLoadDone) {
            reloadPage()
            initialLoadDone = true
        }
    }

    val permissionRequest: PermissionRequest?
        get() = pendingPermissionRequest

    /**
     * A null URL returns false, which lets the WebView handle it. UrlHandler gets the first
     * chance. An unhandled external URL opens in a custom tab and counts as handled. An unhandled
     * internal URL returns false, so the WebView loads it itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val nonNullURL = url ?: return false
        var handled = webClient.handleUrl(nonNullURL)
        if (!handled && !UrlUtils.isInternalUrl(nonNullURL)) {
            openUrlInCustomTab(nonNullURL)
            handled = true
        }
        return handled
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    /**
     * Passes the scroll position up to the host, which WebViewActivity uses to fade its toolbar.
     */
    override fun onScrollChanged(unusedX: Int, unusedY: Int) {
        listener?.onScrolled(unusedX, unusedY)
    }

    open fun reloadPage() {
        loadUrlWithHeaders(url)
    }

    override fun loadUrl(url: String?) {
        loadUrlWithHeaders(url)
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        LayoutHelper.onActivityResumed(getActivity())
    }

    /**
     * Logs a failure only if nothing was logged before. It then sets hasError, so onPageFinished
     * for the same load keeps the error overlay showing.
     */
    override fun onReceivedError(errorCode: Int, description: CharSequence?, failingUrl: String?, provider: String?) {
        if (!hasLoaded) {
            trackEvent("WEBVIEW_FAILED")
            hasLoaded = true
        }
        hasError = true
        showErrorOverlay()
    }

    /**
     * Reveals the web view only if no error arrived since onPageStarted, and resets the overlay to
     * the same data used when the view was created.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        if (!hasError) {
            if (!hasLoaded) {
                trackEvent("WEBVIEW_LOADED")
                hasLoaded = true
            }
            webView?.visibility = View.VISIBLE
            showLoadingOverlay()
        }
    }

    /**
     * Opens the tab only while the fragment is added and its activity is neither finishing nor
     * destroyed.
     */
    override fun openUrlInCustomTab(url: String) {
        activity?.takeIf { isAdded }?.run {
            if (!isFinishing and !isDestroyed) ZChromeCustomTab.openCustomTab(url, this, null)
        }
    }

    override fun finishActivity() {
        activity?.finish()
    }

    /**
     * A null or empty deeplink, or a detached fragment, is ignored. Nothing happens if no deeplink
     * provider is registered.
     */
    override fun fireDeeplink(deeplink: String?) {
        if (context != null && !deeplink.isNullOrEmpty()) {
            UiLibInitializer.getDeeplinkProvider()?.openDeeplink(requireContext(), deeplink)
        }
    }

    fun setPermissionRequest(request: PermissionRequest?) {
        pendingPermissionRequest = request
    }

    /**
     * ACTION_CALL starts only after the call-permission check returns true. A missing dialer
     * activity is logged rather than thrown.
     */
    override fun makePhoneCall(phoneNumber: Uri) {
        try {
            activity?.takeIf { isAdded }?.run {
                if (!isFinishing and !isDestroyed && PermissionChecks.checkCallPermission(this))
                    startActivity(Intent(Intent.ACTION_CALL).setData(phoneNumber))
            }
        } catch (e: ActivityNotFoundException) {
            AtomicLibInit.logException(e)
        }
    }

    /**
     * Uses an empty label. If there is no activity, the clip is still built but never set.
     */
    override fun copyToClipboard(text: String) {
        val clipboardManager =
            activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        ClipData.newPlainText("", text).let { clipboardManager?.setPrimaryClip(it) }
    }

    /**
     * The single address is wrapped in a one-element array, while cc goes in as a plain string. If
     * no mail app is available, the failure is logged.
     */
    override fun sendEmail(address: String?, subject: String?, text: String?, cc: String?) {
        val email = Intent(Intent.ACTION_SEND)
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        email.putExtra(Intent.EXTRA_TEXT, text)
        email.putExtra(Intent.EXTRA_SUBJECT, subject)
        email.putExtra("android.intent.extra.CC", cc)
        email.type = "message/rfc822"
        try {
            startActivity(email)
        } catch (e: ActivityNotFoundException) {
            AtomicLibInit.logException(e)
        }
    }

    /**
     * Stores every request first. Only the first requested resource is examined: audio capture is
     * granted asynchronously when the fragment is live and the microphone check passes, and any
     * other resource is only logged.
     */
    private fun createWebChromeClient(): WebChromeClient = object : WebChromeClient() {
        override fun onPermissionRequest(request: PermissionRequest?) {
            setPermissionRequest(request)
            request?.resources?.run {
                takeIf { isNotEmpty() }?.run {
                    if (get(0) == PermissionRequest.RESOURCE_AUDIO_CAPTURE) {
                        activity?.takeIf { isAdded }?.run {
                            if (!isFinishing and !isDestroyed && PermissionChecks.checkMicrophonePermission(this)) {
                                mainHandler.post(
                                    PermissionGrantTask(
                                        this@WebViewFragment
                                    )
                                )
                            }
                        }
                    }
                    else AtomicLibInit.logMessage("Permission request not supported ${get(0)}")
                }
            }
        }
    }

    override fun shareText(data: String) {
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, data)
        }, ResourceUtils.getString(AerobarStringKeys.SHARE_TEXT_WITH)))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity becomes the listener when it implements Listener, as WebViewActivity
        // does.
        if (context is Listener) listener = context
    }

    /**
     * Mutates the web view's own header map, adding X-DSZ-Id only when a location and its id are
     * both available, then assigns the map back. A new chrome client is set on every load. A null
     * URL or a missing web view loads nothing.
     */
    private fun loadUrlWithHeaders(url: String?) {
        val headers = webView?.headers
        if (LocationUtils.isLocationAvailable()) {
            val dszId = LocationUtils.currentPlace()?.dszId
            if (dszId != null && headers != null) {
                headers["X-DSZ-Id"] = dszId
            }
        }
        webView?.webChromeClient = createWebChromeClient()
        webView?.headers = headers
        url?.takeIf { webView != null }?.run { webView?.loadUrl(this) }
    }

    /**
     * Destroys the web view and removes pending grant tasks, so a queued PermissionGrantTask
     * cannot run after teardown.
     */
    override fun onDestroy() {
        webView?.destroy()
        layoutHelper?.detach()
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The three overlay methods share sizeType 1 and differ in their overlayType and extra fields.
     */
    fun showLoadingOverlay() {
        NitroOverlayData().run {
            sizeType = 1
            overlayType = 0
            overlay?.setItem(this)
        }
    }

    fun showErrorOverlay() {
        NitroOverlayData().run {
            sizeType = 1
            overlayType = 1
            // The view type is chosen by connectivity: 1 when offline and 0 otherwise.
            setNoContentViewType(if (UrlUtils.isOffline()) 1 else 0)
            overlay?.setItem(this)
        }
    }

    fun showNoContentOverlay() {
        val data = NitroOverlayData()
        data.apply {
            sizeType = 1
            progressBarType = 1
            overlayType = 2
        }.run { overlay?.setItem(this) }
    }

    private fun trackEvent(eventName: String) {
        CustomEvent.builder().setEventName(eventName).build().run {
            Jumbo.logEvent(this)
        }
    }

    companion object {
        /**
         * Storing the URL in the arguments lets it survive recreation. onStubViewCreated reads it
         * back, with "" as the default.
         */
        fun newInstance(url: String): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply { putString("url", url) }
            }
        }
    }

    /**
     * Allows the next view to run its first load again, and detaches the LayoutHelper so a new one
     * can be created.
     */
    override fun onDestroyView() {
        initialLoadDone = false
        layoutHelper?.detach()
        layoutHelper = null
        super.onDestroyView()
    }

    /**
     * Consumes the back press only when the web view has history. Otherwise the host falls back to
     * its default back action.
     */
    override fun handleBackPress(): Boolean {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
            return true
        }
        return false
    }
}
