/*
 * Renders a wallet screen: a collapsing header with balance, nearest expiry, a refund toggle card
 * and a CTA, above two widget lists, the lower of which is paginated. onCreateView only inflates
 * the binding. onViewCreated takes activity-scoped view models, attaches adapters and the scroll
 * listener, and registers every observer before arguments are handed over and the wallet fetch
 * starts, so posted values find their handlers. View model LiveData drives handler methods that
 * write into the binding, while user actions go back to the view model or to
 * RedirectionController. An app bar offset listener swaps the toolbar title style and fades in a
 * toolbar copy of the balance as the header collapses.
 */
package com.elsavo.app.v2.wallet

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.elsavo.app.ColorRes
import com.elsavo.app.StringRes
import com.elsavo.app.databinding.WalletBinding
import com.elsavo.app.home.widgets.PaginationScrollListener
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.onClick
import com.elsavo.app.hpuikit.utilities.setWidgetCornerBorder
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.Refund
import com.elsavo.app.v2.beans.Wallet
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.tabs.HPTabsInteractor
import com.elsavo.app.v2.tabs.HPTabsVM
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.convertDpToPixel
import com.elsavo.app.v2.utilities.getPriceHeader
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import kotlin.math.abs

class HPWalletFragment : BaseHPFragment() {

    companion object {
        /**
         * The bundle becomes the fragment arguments, which onViewCreated later passes to
         * viewModel.initArguments; a null bundle leaves arguments null.
         */
        fun newInstance(bundle: Bundle?): HPWalletFragment =
            HPWalletFragment().apply { arguments = bundle }
    }

    /* =====================================================
       DEPENDENCIES
       ===================================================== */

    private lateinit var binding: WalletBinding

    /**
     * Obtained from ViewModelProvider(requireActivity()), so the instance outlives this fragment's
     * views and is the same one any other fragment of that activity gets for WalletViewModel.
     */
    private lateinit var viewModel: WalletViewModel
    private lateinit var tabsViewModel: HPTabsVM

    /**
     * Recreated on every onViewCreated, so handlers reach them through safe calls.
     */
    private var mainAdapter: HPWidgetAdapter? = null
    private var secondaryAdapter: HPWidgetAdapter? = null

    /**
     * The lazy manager lives as long as the fragment, not the view, so one instance is reused
     * across view recreations; requireContext throws if first accessed while detached.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    /**
     * Forwards each page number it computes to viewModel.loadPage; onScrollReset clears its state
     * when the lower list is reset to the top.
     */
    private val scrollListener by lazy {
        object : PaginationScrollListener(layoutManager) {
            override fun onLoadMore(page: Int) {
                viewModel.loadPage(page)
            }
        }
    }

    /* =====================================================
        LIFECYCLE
       ===================================================== */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = WalletBinding.inflate(
            inflateWithTheme(inflater),
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyTopInsets(binding.clToolbar)

        // Both view models are scoped to the host activity; HPTabsVM is used only to switch tabs
        // when the screen sits inside a tab host.
        viewModel =
            ViewModelProvider(
                requireActivity()
            ).get(WalletViewModel::class.java)

        tabsViewModel =
            ViewModelProvider(
                requireActivity()
            ).get(HPTabsVM::class.java)

        mainAdapter = HPWidgetAdapter()
        secondaryAdapter = HPWidgetAdapter()

        binding.mainRecyclerView.adapter = mainAdapter

        binding.secondaryRecyclerView.apply {
            // The qualified receiver is needed because, inside apply, a bare layoutManager would
            // refer to the RecyclerView's own property rather than the fragment's lazy manager.
            layoutManager = this@HPWalletFragment.layoutManager
            adapter = secondaryAdapter

            // Called on each new view, while the listener object itself is the same lazy instance
            // every time.
            addOnScrollListener(scrollListener)
        }

        // Observers are registered before fetchWallet below, so any value the fetch posts is
        // delivered to a live handler.
        observeViewModel()
        setupListeners()

        viewModel.initArguments(arguments)
        viewModel.fetchWallet()

        setupAppBarListener()
    }

    override fun onDestroyView() {
        // A LayoutManager can be attached to only one RecyclerView, so the fragment-lived manager
        // is detached here; otherwise the next view's RecyclerView could not take it after
        // recreation.
        binding.secondaryRecyclerView.layoutManager = null
        super.onDestroyView()
    }

    /* =====================================================
       LISTENERS
       ===================================================== */

    private fun setupListeners() {

        /* ---------- UI ---------- */

        binding.backHiv.onClick {
            // The back icon always finishes the host activity, unlike goHomeButton, which routes
            // by session state.
            activity?.finish()
        }

        binding.goHomeButton.setOnClickListener {
            handleBackNavigation()
        }

        /* ---------- Redirection ---------- */

        viewModel.redirectionEvent.observe(
            viewLifecycleOwner,
            Observer {

                // Redirection events arriving when isActivityAlive() returns false are dropped
                // rather than acted on.
                if (!isActivityAlive()) return@Observer

                RedirectionController.redirectActionFromFragment(
                    this,
                    it
                )
            }
        )
    }

    /* =====================================================
       VIEW MODEL OBSERVERS
       ===================================================== */

    private fun observeViewModel() {

        // Every observer is bound to viewLifecycleOwner, so it is removed with the view and
        // registered again on the next onViewCreated.
        viewModel.toolbarInfoEvent.observe(viewLifecycleOwner, ::onToolbarInfoChanged)
        viewModel.mainItems.observe(viewLifecycleOwner, ::onMainItemsChanged)
        viewModel.secondaryItems.observe(viewLifecycleOwner, ::onSecondaryItemsChanged)
        viewModel.sectionVisibilityEvent.observe(viewLifecycleOwner, ::setSectionVisible)
        viewModel.refundEvent.observe(viewLifecycleOwner, ::onRefundChanged)
        viewModel.walletEvent.observe(viewLifecycleOwner, ::onWalletLoaded)
        viewModel.apiErrorEvent.observe(viewLifecycleOwner, ::onWalletError)

        viewModel.scrollResetEvent.observe(viewLifecycleOwner, ::onScrollReset)

        viewModel.subtitleEvent.observe(viewLifecycleOwner, ::onSubtitleChanged)
        viewModel.toastEvent.observe(viewLifecycleOwner, ::onToastRequested)
        viewModel.errorEvent.observe(viewLifecycleOwner, ::onErrorRequested)

        observeBaseEvents(viewModel)
    }

    /* =====================================================
       OBSERVER HANDLERS
       ===================================================== */

    private fun onToolbarInfoChanged(
        toolbarInfo: WalletInteractor.ToolbarInfo
    ) {
        binding.backHiv.visibility =
            toolbarInfo.showBackButton.toVisibility()
    }

    private fun onMainItemsChanged(items: List<Any>?) {
        mainAdapter?.submitList(items)
    }

    private fun onSecondaryItemsChanged(items: List<Any>?) {
        secondaryAdapter?.submitList(items)
    }

    private fun setSectionVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden section takes no layout space.
        binding.sectionContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun onRefundChanged(refund: Refund?) {
        // A null refund makes bindRefund return early, so a card shown earlier stays as it was.
        bindRefund(refund)
    }

    private fun onWalletLoaded(wallet: Wallet?) {
        // For a null wallet, bindWallet and bindCta both return early, but applyBorderStyle still
        // styles goHomeButton.
        bindWallet(wallet)
        applyBorderStyle()
        bindCta(wallet?.cta)
    }

    private fun onWalletError(error: HPError?) {
        // An empty Bundle is passed as the retry arguments alongside the error.
        setHandleRetryForError(Bundle(), error)
    }

    private fun onScrollReset(shouldReset: Boolean?) {
        // The parameter is never read, so any emission, even false or null, scrolls the list to
        // the top and resets pagination.
        binding.secondaryRecyclerView.smoothScrollToPosition(0)
        scrollListener.resetState()
    }

    private fun onSubtitleChanged(subtitle: String?) {
        // Null, empty or whitespace-only subtitles hide the view, so "  " is treated the same as
        // null.
        if (!subtitle.isNullOrBlank()) {
            binding.subtitleText.text = subtitle
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            binding.subtitleText.visibility = View.GONE
        }
    }

    private fun onToastRequested(toast: HPToastPOJO?) {
        showToast(toast)
    }

    private fun onErrorRequested(error: HPError?) {
        showError(error)
    }

    /* =====================================================
       SCROLL
       ===================================================== */

    private fun setupAppBarListener() {
        // verticalOffset is 0 when fully expanded and grows negative while collapsing. Below 50 px
        // of travel the expanded title is shown and above 50 px the collapsed one; at exactly 50
        // neither branch runs. Each branch acts only when the current text is the other state's
        // title, so the style is applied once per crossing, and if the text matches neither title
        // nothing changes.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

            if (abs(verticalOffset) < 50) {
                if (binding.toolbarTitle.text == getString(StringRes.walletTitleCollapsed)) {
                    setToolbarTitle(
                        getString(StringRes.walletTitleExpanded),
                        "#1C1C1C",
                        17f,
                        0f
                    )
                }

            } else if (abs(verticalOffset) > 50) {
                if (binding.toolbarTitle.text ==
                    getString(StringRes.walletTitleExpanded)
                ) {
                    setToolbarTitle(
                        getString(StringRes.walletTitleCollapsed),
                        "#717DBA",
                        10f,
                        0.2f
                    )
                }
            }

            // Height of the header still on screen in pixels. Example: height 400 and offset -250
            // give 150, so alpha is 1 - 150/400 = 0.625; above 220 the toolbar balance stays
            // hidden, and at 0 or less it is fully shown.
            val movedY =
                (binding.headerContainer.height + verticalOffset).toFloat()

            // Fade the toolbar balance in as the header collapses
            if ((binding.headerContainer.height + verticalOffset) > 220) {
                binding.toolbarBalanceText.alpha = 0f
            } else if ((binding.headerContainer.height + verticalOffset) in 1..220) {
                binding.toolbarBalanceText.alpha =
                    1 - ((movedY) / binding.headerContainer.height)
            } else {
                binding.toolbarBalanceText.alpha = 1f
            }
        })
    }

    private fun setToolbarTitle(
        title: String,
        color: String,
        size: Float,
        spacing: Float
    ) {
        binding.toolbarTitle.text = title
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so only
        // literal colour strings are passed in by the callers above.
        binding.toolbarTitle.setTextColor(Color.parseColor(color))
        binding.toolbarTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            size
        )
        // The size is in sp, and letter spacing is in ems, as TextView defines it.
        binding.toolbarTitle.letterSpacing = spacing
    }

    /* =====================================================
       NAVIGATION
       ===================================================== */

    private fun handleBackNavigation() {

        // Only the two listed session states act; any other value leaves the button doing nothing.
        when (ElsaVoManager.getSessionState()) {

            is ElsaVoManager.SessionState.Active -> {

                // As a standalone HPWalletActivity the screen redirects with the "HOME" action;
                // otherwise it sits in the tab host, and the shared HPTabsVM switches to the home
                // tab.
                if (activity is HPWalletActivity) {
                    RedirectionController.redirectActionFromFragment(
                        this,
                        RedirectionController.RedirectionData(
                            "HOME"
                        )
                    )
                } else {
                    tabsViewModel.selectTab(
                        HPTabsInteractor.Tab.HomeTab::class
                    )
                }
            }

            is ElsaVoManager.SessionState.AuthenticatedState -> {
                activity?.finish()
            }
        }
    }

    /* =====================================================
       UI BINDING
       ===================================================== */

    private fun bindCta(model: CTA?) {

        // A null CTA leaves whatever CTA was bound before untouched.
        if (model == null) return

        val title = model.title
        val gradientColor = model.gradientColor
        val titleColor = model.titleColor
        // A null or blank end colour falls back to the start colour, e.g. start "#FF0000" with end
        // "" passes "#FF0000" twice, giving a single-colour fill.
        val gradientEndColor =
            model.gradientEndColor.takeIf { !it.isNullOrBlank() }
                ?: model.gradientColor

        binding.walletCta.setData(
            title,
            gradientColor = gradientColor,
            titleColor = titleColor,
            gradientEndColor = gradientEndColor,
            topLeftRadius = 8f,
            topRightRadius = 8f,
            bottomRightRadius = 8f,
            bottomLeftRadius = 8f,
            showTitle = model.title
                ?.isNotBlank() == true,
            isClickEnabled = true
        )

        // Re-set on every bind, so a click always uses the most recently bound model.
        binding.walletCta.setOnClickListener {
            onCtaClicked(model, it)
        }
    }

    private fun onCtaClicked(model: CTA, v: View) {

        // The action type is passed as is, while its data and metadata are serialised with
        // toJsonString before redirection.
        RedirectionController.redirectActionFromFragment(
            this,
            RedirectionController.RedirectionData(
                action = model.action?.type,
                redirectionData = model.action
                    ?.data
                    ?.toJsonString(),
                metadata = model.action?.metadata.toJsonString()
            )
        )
    }

    private fun bindRefund(model: Refund?) {

        if (model == null) return

        // This card is only ever made visible here; no path in this class hides it again.
        binding.refundContainer.visibility = View.VISIBLE

        binding.refundContainer.setWidgetCornerBorder(
            androidx.core.content.ContextCompat.getColor(
                binding.refundContainer.context,
                ColorRes.refundCardBackground
            ),
            convertDpToPixel(
                8f,
            ),
            androidx.core.content.ContextCompat.getColor(
                binding.refundContainer.context,
                ColorRes.refundCardBorder
            ),
            ViewUtils.dpToPx(1f),
        )

        binding.refundTitleText.text =
            model.title

        binding.refundSubtitleText.text =
            model.subtitle

        // A missing enabled flag is shown as off.
        binding.refundSwitch.isChecked =
            model.enabled ?: false

        // The previous listener is still attached when isChecked is set above, but onRefundToggled
        // ignores unpressed changes, so rebinding does not send a preference update.
        binding.refundSwitch.setOnCheckedChangeListener(::onRefundToggled)
    }


    private fun bindWallet(model: Wallet?) {

        if (model == null) return

        // The same formatted balance goes to the toolbar copy, which the app bar listener fades
        // in, and to the header text.
        binding.toolbarBalanceText.text =
            ResourceUtils.getString(
                StringRes.priceFormat,
                model.balance?.getPriceHeader()
            )

        binding.balanceText.text =
            ResourceUtils.getString(
                StringRes.priceFormat,
                model.balance?.getPriceHeader()
            )

        // Hidden only when the amount is exactly 0.0; a null nearestExpiry or null amount keeps
        // the row visible.
        binding.expiryContainer.visibility =
            if (model.nearestExpiry?.amount == 0.0) View.GONE else View.VISIBLE

        binding.expiryAmountText.text =
            ResourceUtils.getString(
                StringRes.priceFormat,
                model.nearestExpiry?.amount?.getPriceHeader()
            )

        binding.expiryDateText.text =
            model.nearestExpiry?.expiryString
    }

    /**
     * Runs on each wallet emission, giving goHomeButton a 4 dp radius background and a 1 dp border
     * from the colour resources.
     */
    private fun applyBorderStyle() {

        binding.goHomeButton.setWidgetCornerBorder(
            androidx.core.content.ContextCompat.getColor(
                binding.goHomeButton.context,
                ColorRes.goHomeBackground
            ),
            convertDpToPixel(
                4f,
            ),
            androidx.core.content.ContextCompat.getColor(
                binding.goHomeButton.context,
                ColorRes.goHomeBorder
            ),
            ViewUtils.dpToPx(1f),
        )
    }

    /* =====================================================
       INTERNAL
       ===================================================== */

    fun onRefundToggled(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // isPressed separates user taps from programmatic isChecked changes in bindRefund, so only
        // real toggles reach updateRefundPreference.
        if (buttonView.isPressed) {
            viewModel.updateRefundPreference(isChecked)
        }
    }

    /**
     * The message is handed straight to the view model with no change here.
     */
    override fun onMessageUpdated(message: String?) {
        viewModel.setMessage(message)
    }

    override fun <DATA : Parcelable> onResultReceived(
        type: String,
        data: DATA?
    ) {
        // Any result, whatever its type or data, triggers a full wallet refetch.
        viewModel.fetchWallet()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only request code 12 is handled here, by refreshOnResult; every other code goes to the
        // base implementation.
        if (requestCode == 12)
            viewModel.refreshOnResult()
        else
            super.onActivityResult(
                requestCode,
                resultCode,
                data
            )
    }
}
