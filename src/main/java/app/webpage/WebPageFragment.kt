/*
 * Hosts a WebView page whose URL, optional call-to-action bar and toolbar come from
 * WebPageViewModel's LiveData. onViewCreated gets the view model, registers every observer and the
 * back-click listeners, and only then passes the fragment arguments to readScreenSource and calls
 * resumePage. When page data arrives, loadWebPage turns on JavaScript, sets the token and outletId
 * cookies and loads the URL. A CTA click posts the data back to the view model, and the
 * pageDataUpdate emission that follows is routed through ActionNavigator. The loaded page can show
 * or hide the CTA bar through the JSBridge interface, and an empty-state emission leaves the
 * screen.
 */
package app.webpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.action.ActionNavigator
import app.base.BaseHPFragment
import app.databinding.WebPageBinding2
import app.elsavo.utilities.AppPreferences
import app.elsavo.utilities.nullIfBlank
import app.navigation.tabs.TabManager
import app.text.visibilityOf

class WebPageFragment : BaseHPFragment() {

    /**
     * Assigned in onViewCreated; CtaClickListener reaches it through the fragment, so CTA clicks
     * depend on that having run.
     */
    private lateinit var viewModel: WebPageViewModel
    /**
     * Assigned in onCreateView and used by every observer callback, so those callbacks need the
     * view to exist.
     */
    private lateinit var binding: WebPageBinding2

    /**
     * Shows pageImage for showBackArrow and pageIcon for showBackButton, and hides the title when
     * it is null or blank; both back controls call onBackPressed.
     */
    private fun bindToolbar(toolbarInfo: WebPageStore.ToolbarInfo) {
        binding.apply {
            pageImage.visibility = visibilityOf(toolbarInfo.showBackArrow)
            pageAction.bindText(text = toolbarInfo.title, isVisible = toolbarInfo.title.isNullOrBlank().not())
            pageIcon.visibility = visibilityOf(toolbarInfo.showBackButton)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = WebPageBinding2.inflate(cloneInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to the fragment, so the same instance is
        // returned when the view is recreated.
        viewModel = ViewModelProvider(this)[WebPageViewModel::class.java]
        observeViewModel()
        setupClickListeners()
        // Observers are registered first, so whatever readScreenSource and resumePage publish
        // reaches loadWebPage, the toolbar and the loading dialog.
        viewModel.readScreenSource(arguments)
        viewModel.resumePage()
    }

    private fun setupClickListeners() {
        binding.pageIcon.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.pageImage.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun observeViewModel() {
        // pageData starts a page load; a null pageDataUpdate value is ignored, and any other value
        // runs its CTA action.
        viewModel.pageData.observe(viewLifecycleOwner, ::loadWebPage)
        viewModel.pageDataUpdate.observe(viewLifecycleOwner) { it?.let(::performCtaAction) }
        // If transparentDialog is null, the loading state changes nothing.
        viewModel.loading.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) {
                transparentDialog?.show()
            } else {
                transparentDialog?.dismiss()
            }
        }
        // Any emission triggers goBack, whatever value it carries.
        viewModel.getEmptyState().observe(viewLifecycleOwner) {
            goBack()
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner, ::bindToolbar)
    }

    private fun goBack() {
        // Requires viewModel.interactor to be a WebPageStore, otherwise this cast throws.
        val webPageData =
            (viewModel.interactor as WebPageStore).webPageData
        // A "HOME" CTA type sends the user to home instead of popping; a null webPageData or any
        // other type falls through to onBackPressed.
        if (webPageData?.ctaActionType == "HOME") {
            ActionNavigator.handleFragmentAction(
                this, ActionNavigator.ActionRequest(
                    type = "HOME",
                    params = arrayOf()
                )
            )
        } else {
            activity?.onBackPressed()
        }
    }

    /**
     * Does nothing when ctaActionType is null. On failure, "API" calls signUp, "ELSAVO_CREDITS"
     * opens home with the credits tab preselected, and any other type does nothing more.
     */
    private fun performCtaAction(pageData: WebPageStore.WebPageData) {
        pageData.ctaActionType?.let {
            ActionNavigator.handleFragmentAction(
                this,
                ActionNavigator.ActionRequest(
                    type = pageData.ctaActionType,
                    data = pageData.ctaActionData,
                    params = arrayOf(),
                    callback = ActionNavigator.RedirectionParam(
                        null,
                        onFailure = { _, _ ->
                            when (pageData.ctaActionType) {
                                "API" -> {
                                    viewModel.signUp()
                                }
                                "ELSAVO_CREDITS" -> {
                                    ActionNavigator.handleFragmentAction(
                                        this,
                                        ActionNavigator.ActionRequest(
                                            type = "HOME",
                                            params = arrayOf(
                                                Bundle().apply {
                                                    // The tab is identified by the simple class name,
                                                    // "TabCredit".
                                                    putString(
                                                        "DEFAULT_TAB_VALUE",
                                                        TabManager.Tab.TabCredit::class.java.simpleName
                                                    )
                                                })
                                        )
                                    )
                                }
                            }
                        }
                    )
                )
            )
        }
    }

    private fun loadWebPage(pageData: WebPageStore.WebPageData) {
        binding.apply {
            // With a null URL, nothing is loaded and the CTA bar keeps its current visibility.
            pageData.url?.let { url ->
                webView.settings.apply {
                    // JavaScript must be on for the page to call JSBridge; DOM storage lets the
                    // page use localStorage.
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }
                // The page reaches the bridge as window.JSBridge, for example
                // JSBridge.checkCTAVisibility(false) to hide the CTA bar.
                webView.addJavascriptInterface(JsBridge(), "JSBridge")
                webView.webChromeClient = ProgressChromeClient(this, url, this@WebPageFragment, pageData)
                // Shown here and hidden by ProgressChromeClient once progress reaches 100.
                loadingBar.visibility = View.VISIBLE
                // Cookies are set before loadUrl so the first request already carries them.
                setCookies(url)
                webView.loadUrl(url)
                // Null or blank CTA text hides the bar; otherwise the bar shows the text and its
                // click posts this page's data.
                pageData.ctaText.nullIfBlank()?.let { ctaText ->
                    pageLayout.visibility = View.VISIBLE
                    pageTitle.text = ctaText
                    pageLayout.setOnClickListener(
                        CtaClickListener(
                            this, this@WebPageFragment, pageData
                        )
                    )
                } ?: run {
                    pageLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A missing token or outlet id still sets its cookie, with an empty value.
     */
    private fun setCookies(url: String) {
        val token = AppPreferences.userAuthToken ?: ""
        val outletId = AppPreferences.userOutletId?.toString() ?: ""
        CookieManager.getInstance().setCookie(url, "token=$token")
        CookieManager.getInstance().setCookie(url, "outletId=$outletId")
    }


    /**
     * WebView calls JavascriptInterface methods on a background thread, so the view change is
     * posted to the UI thread. isActivityActive guards requireActivity, which throws once the
     * fragment is detached.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun checkCTAVisibility(isVisible: Boolean) {
            if (isActivityActive()) {
                requireActivity().runOnUiThread {
                    binding.pageLayout.visibility = visibilityOf(isVisible)
                }
            }
        }
    }

    private class CtaClickListener(
        binding: WebPageBinding2,
        private val fragment: WebPageFragment,
        private val data: WebPageStore.WebPageData
    ) :
        View.OnClickListener {
        /**
         * Only forwards the data; the view model's pageDataUpdate emission then runs
         * performCtaAction.
         */
        override fun onClick(view: View) {
            fragment.viewModel.postWebPageData(data)
        }
    }

    /**
     * Hides the loading bar when progress reaches exactly 100; lower values leave it visible.
     */
    class ProgressChromeClient(
        private val binding: WebPageBinding2,
        url: String,
        fragment: WebPageFragment,
        pageData: WebPageStore.WebPageData
    ) : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress == 100) {
                binding.loadingBar.visibility = View.GONE
            }
        }
    }

    companion object Factory {
        /**
         * The bundle becomes the fragment arguments that onViewCreated passes to readScreenSource.
         */
        fun newInstance(bundle: Bundle?): WebPageFragment {
            return WebPageFragment().apply {
                arguments = bundle
            }
        }
    }
}
