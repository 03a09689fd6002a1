/*
 * Runs a product listing screen: it inflates a view binding, builds the recyclers and adapters,
 * and renders what the HPListingVM view model publishes through LiveData. That covers the header,
 * app-mode styling, cart badge, cart-offer carousel, top widgets, main listing, footer, and empty
 * and invalid states. onViewCreated must finish the setup before observeAll registers observers,
 * and both must happen before the view model gets its arguments and is resumed, so every adapter
 * and observer exists when the first events arrive. Taps, fragment results, activity results and
 * host callbacks are mostly forwarded to the view model, which answers with new events. The
 * nullable _binding is shared by the view code and cleared in onDestroyView, so delayed callbacks
 * read it before touching views.
 */
package com.elsavo.app.v2.listing

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.databinding.HPListingBinding
import com.elsavo.app.databinding.ItemUnderlineBinding
import app.paging.EndlessScrollListener as PaginationScrollListener
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.ScreenUtils
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.performClickFeedback as applyClickFeedback
import com.elsavo.app.hpuikit.utilities.clipCorners
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedBackground as setRoundedBackgroundColor
import com.elsavo.app.hpuikit.utilities.setBackgroundWithStroke as setStrokedBackground
import com.elsavo.app.hpuikit.utilities.setTintColor
import com.elsavo.app.hpuikit.utilities.setTintRes
import com.elsavo.app.hpuikit.utilities.toHexColorString
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.CategoryV2
import com.elsavo.app.v2.beans.FilterCapsule
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.beans.ListingEmptyState
import com.elsavo.app.v2.beans.PopupStatusActionData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.SearchHeaderData
import com.elsavo.app.v2.beans.UniversalListPopupData
import app.account.SideNavViewModel as SideNavVM
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.HPCategoriesMenuPopup
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.zomato.ui.atomiclib.utils.AppearanceProvider
import app.elsavo.utilities.DampedCosineInterpolator as BounceInterpolator2
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.utilities.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat as dpToPxF
import com.elsavo.app.v2.utilities.copyList as toAdapterList
import com.elsavo.app.v2.utilities.validOrNull
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig
import com.elsavo.app.v2.widgets.hpimagetextbanner.HPImageTextBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetConfig
import com.elsavo.app.video.HPFullScreenVideoActivity
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData as setZTextData
import com.zomato.ui.atomiclib.utils.dpToPx as toPx
import com.zomato.ui.atomiclib.utils.floatDpToPx as toPxF
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Suppresses deprecation warnings for older APIs used below, such as Bundle.getParcelable(String),
 * startActivityForResult and onActivityResult.
 */
@Suppress("DEPRECATION")
open class HPListingFragment : BaseHPFragment() {

    /**
     * Backing reference for the view binding, non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: HPListingBinding? = null

    /**
     * Reading this outside the view lifecycle throws, so callbacks that can run after
     * onDestroyView check _binding instead.
     */
    protected val binding: HPListingBinding get() = _binding!!

    /**
     * Adapter for the vertical top-widgets list, created in setupTopRecycler and fed by
     * widgetsLiveData.
     */
    private var topWidgetsAdapter: HPWidgetAdapter? = null
    /**
     * Adapter for the horizontal footer list, created in setupFooterRecycler and fed by
     * sectionsLiveEvent.
     */
    private var footerAdapter: HPWidgetAdapter? = null
    /**
     * Adapter for the paged cart-offer carousel, created in setupCarouselRecycler and fed by
     * updateCartOffers.
     */
    private var cartOffersAdapter: HPWidgetAdapter? = null
    /**
     * Number of offers last submitted to the carousel. It is 0 for a null or empty list, and the
     * position counter shows only when it is above 1.
     */
    private var cartOffersCount = 0
    /**
     * Index of the first completely visible cart offer. It keeps its last value when the layout
     * manager reports -1 for no fully visible item.
     */
    private var visiblePosition: Int = 0
    /**
     * Adapter that receives listing data in bindMainWidgets; setMainAdapter can swap this
     * reference without touching the RecyclerView.
     */
    private var mainAdapter: HPWidgetAdapter? = null

    /**
     * Assigned in onViewCreated only when the host activity exists and is not finishing, so
     * onDestroy and onCartChanged check isInitialized before using it.
     */
    protected lateinit var viewModel: HPListingVM<*, *>
    /**
     * Fetched in onViewCreated and scoped to this fragment; it is not otherwise used in this
     * class.
     */
    protected lateinit var sideNavVM: SideNavVM

    /**
     * Set from myListEvent; while true, onMessageUpdated defers work by raising pendingRefresh.
     */
    private var isStarted = false
    /**
     * Raised by onMessageUpdated and consumed by setMenuVisibility, which reloads categories once
     * when the fragment becomes visible.
     */
    private var pendingRefresh = false

    /**
     * These lazy layout managers belong to the fragment, not the view, so they outlive a destroyed
     * view. A layout manager can serve only one RecyclerView, which is why onDestroyView detaches
     * them before the next view reuses them.
     */
    private val verticalLayoutManager by lazy { LinearLayoutManager(context) }
    private val horizontalLayoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    /**
     * Makes the cart-offer carousel settle on a single page after each swipe; attached in
     * setupCarouselRecycler.
     */
    private val snapHelper = PagerSnapHelper()

    /**
     * Horizontal layout manager for the cart-offer carousel; updateVisiblePosition reads its first
     * fully visible position.
     */
    private val carouselLayoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Cleared when the user starts dragging the offer carousel; while false, requestCarouselScroll
     * no longer asks the view model to schedule banner scrolls.
     */
    private var allowScrollSync = true

    /**
     * Bounce animation for the cart count badge, loaded once from the cart_bounce resource with a
     * custom interpolator and played by updateCart.
     */
    private val flipAnimation: Animation by lazy {
        val anim = AnimationUtils.loadAnimation(activity, R.anim.cart_bounce)
        anim.interpolator = BounceInterpolator2(0.4, 20.0)
        anim
    }

    /**
     * Layout manager for the main listing, also handed to the pagination listener, which reads its
     * positions to decide when to load more.
     */
    protected val widgetLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    /**
     * Pagination listener for the main listing. Each page number it requests goes to the view
     * model, and progressEvent3 resets it when the list jumps back to the top.
     */
    protected val scrollSnapListener: PaginationScrollListener by lazy {
        object : PaginationScrollListener(widgetLayoutManager) {
            override fun onLoadMore(currentPage: Int) {
                viewModel.updateUIAndLoadMoreProducts(currentPage)
            }
        }
    }

    companion object {
        /**
         * Builds a plain instance whose arguments are the given bundle; onViewCreated later hands
         * them to viewModel.initArguments.
         */
        fun newInstance(bundle: Bundle?): HPListingFragment {
            val fragment = HPListingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Gives the carousel widget a weak reference to this fragment, so the widget can reach it
     * without keeping it alive.
     */
    private fun attachCarouselToFragment() {
        binding.carouselWidget.setFragmentReference(WeakReference(this))
    }

    /**
     * Registers listeners on both the child and the activity fragment managers with this fragment
     * as lifecycle owner. Each listener therefore delivers only while the fragment is at least
     * started and is removed when the fragment is destroyed. A sender must use the exact request
     * key and data key pair for its result to arrive.
     */
    private fun registerFragmentResultListeners() {
        childFragmentManager.setFragmentResultListener(
            "filter_options_fragment_request_key",
            this
        ) { _, bundle ->
            val capsule = bundle.getParcelable<FilterCapsule>("filter_options_fragment_data_key")
            // A result without a capsule is forwarded as null.
            viewModel.updateFilterCapsuleState(capsule)
        }
        // Registered on the activity's manager, so results set by fragments outside this
        // fragment's children reach it; a missing action is ignored here.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_request_key",
            this
        ) { _, bundle ->
            bundle.getParcelable<CTAAction>("fragment_result_data_key")?.let { viewModel.handleRedirectionWithEndpointHandling(it) }
        }
        // Unlike the previous listener, a missing action is passed to the view model as null.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key",
            this
        ) { _, bundle ->
            viewModel.handleRedirectionWithEndpointHandling(
                bundle.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
            )
        }
        // The success popup data must be stored under fragment_move_result_data_key for the popup
        // to show.
        childFragmentManager.setFragmentResultListener(
            "fragment_regular_result_request_key",
            this
        ) { _, bundle ->
            viewModel.showSuccessPopup(
                bundle.getParcelable<PopupStatusActionData>("fragment_move_result_data_key")
            )
        }
        // Passes POPUP_CTA_ACTION_TAP as a second argument along with the action.
        childFragmentManager.setFragmentResultListener(
            "fragment_result_success_bs_request_key",
            this
        ) { _, bundle ->
            viewModel.handleRedirectionWithEndpointHandling(
                bundle.getParcelable<CTAAction>("fragment_result_success_bs_data_key"),
                "POPUP_CTA_ACTION_TAP"
            )
        }
        // Bottom-sheet widget results go through the same redirection handling as other actions.
        childFragmentManager.setFragmentResultListener("bs_widget_request_key", this) { _, bundle ->
            viewModel.handleRedirectionWithEndpointHandling(bundle.getParcelable<CTAAction>("bs_widget_data_key"))
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they detach in onDestroyView and the binding is
     * present whenever one fires.
     */
    protected fun observeLiveData() {
        viewModel.redirectionEvent.observe(viewLifecycleOwner) { action ->
            RedirectionController.redirect(this, action)
        }
        // Shows or hides the full-screen loader view.
        viewModel.loaderEvent.observe(viewLifecycleOwner) { visible: Boolean ->
            binding.loader.visibility = visible.toVisibility()
        }
        // Any cart count event refreshes the badge with justAdded true, so a count that changed
        // plays the bounce.
        viewModel.cartCountEvent.observe(viewLifecycleOwner) {
            updateCart(true)
        }
        // Popups need an AppCompatActivity host; with any other host the event is dropped.
        viewModel.notificationEvent.observe(viewLifecycleOwner) { popup ->
            val hostActivity = activity as? AppCompatActivity ?: return@observe
            PopupController.showPopup(popup, hostActivity)
        }
        viewModel.emptyStateEvent.observe(viewLifecycleOwner) { state: ListingEmptyState? -> bindEmptyState(state) }
        // Feeds isStarted, which decides whether onMessageUpdated defers a category reload.
        viewModel.myListEvent.observe(viewLifecycleOwner) { state: Boolean ->
            isStarted = state
        }
        viewModel.popupEvent.observe(viewLifecycleOwner) { data: UniversalListPopupData? ->
            showUniversalPopup(data)
        }
    }

    /**
     * Serializes a non-null payload to JSON and opens it as the UNIVERSAL_LIST_BOTTOM_SHEET
     * redirection; null does nothing.
     */
    private fun showUniversalPopup(data: UniversalListPopupData?) {
        if (data != null) {
            RedirectionController.redirect(
                this,
                RedirectionController.RedirectionAction(
                    "UNIVERSAL_LIST_BOTTOM_SHEET",
                    JsonUtils.toJson(data)
                )
            )
        }
    }

    /**
     * A non-null state shows the empty-state container and hides the top widgets, the refresh view
     * and the footer. Null reverses all four.
     */
    private fun bindEmptyState(state: ListingEmptyState?) {
        val emptyBinding = binding
        if (state != null) {
            emptyBinding.emptyStateContainer.visibility = View.VISIBLE
            emptyBinding.emptyStateMedia.setMedia(state.getImage())
            // The media view shows only for a non-blank image value, even though setMedia receives
            // it either way.
            emptyBinding.emptyStateMedia.visibility = (!state.getImage().isNullOrBlank()).toVisibility()
            emptyBinding.emptyStateSubtitle.setData(
                text = state.getSubHeading(),
                isVisible = !state.getSubHeading().isNullOrBlank()
            )
            emptyBinding.emptyStateTitle.setData(
                text = state.getHeading(),
                isVisible = !state.getHeading().isNullOrBlank()
            )
            val cta = state.getCta()
            // The button hides without a CTA. Text and background colors change only when the CTA
            // supplies them, so colors from an earlier binding otherwise stay.
            emptyBinding.emptyStateCta.apply {
                visibility = (cta != null).toVisibility()
                text = cta?.text
                val textColor = cta?.textColor
                if (!textColor.isNullOrBlank()) {
                    setTextColor(Color.parseColor(textColor))
                }
                val bgColor = cta?.bgColor
                if (!bgColor.isNullOrBlank()) {
                    setBackgroundColor(Color.parseColor(bgColor))
                }
                // The listener uses the CTA captured at bind time; a tap on a CTA without an
                // action does nothing.
                setOnClickListener {
                    cta?.action?.let { viewModel.handleRedirectionWithEndpointHandling(it) }
                }
            }
            emptyBinding.topWidgetsContainer.visibility = View.GONE
            emptyBinding.refreshView.visibility = View.GONE
            emptyBinding.footerRv.visibility = View.GONE
        } else {
            emptyBinding.emptyStateContainer.visibility = View.GONE
            emptyBinding.topWidgetsContainer.visibility = View.VISIBLE
            emptyBinding.refreshView.visibility = View.VISIBLE
            emptyBinding.footerRv.visibility = View.VISIBLE
        }
    }

    /**
     * Binds the standalone widgets above the listing, and a null config hides its widget.
     */
    protected fun observeWidgets() {
        viewModel.siteWideMessageEvent.observe(viewLifecycleOwner) { bindSiteWideMessage(it) }
        viewModel.carouselEvent.observe(viewLifecycleOwner) { bindCarousel(it) }
        viewModel.imageTextBannerEvent.observe(viewLifecycleOwner) { bindImageTextBanner(it) }
        // The play state is applied to the carousel inside a coroutine on the fragment's lifecycle
        // scope.
        viewModel.carouselPlayEvent.observe(viewLifecycleOwner) { play ->
            lifecycleScope.launch { binding.carouselWidget.setPlaying(play) }
        }
        viewModel.fullScreenVideoEvent.observe(viewLifecycleOwner) {
            launchFullScreenVideo(it)
        }
        viewModel.sectionsLiveEvent.observe(viewLifecycleOwner) {
            bindFooterList(it)
        }
    }

    /**
     * Routes cart-offer and scroll events: itemCountEvent jumps the offers carousel without
     * animation, while pageNumberEvent scrolls it smoothly.
     */
    private fun observeViewModel() {
        viewModel.sectionWidgetsEvent.observe(viewLifecycleOwner) { updateCartOffers(it) }
        viewModel.itemCountEvent.observe(viewLifecycleOwner) { scrollHorizontalTo(it) }
        viewModel.pageNumberEvent.observe(viewLifecycleOwner) { scrollCarouselTo(it) }
        // set replaces the widget container's whole list, while singleWidgetEvent below updates
        // one widget in place.
        viewModel.widgetListEvent.observe(viewLifecycleOwner) { binding.widgetContainer.set(it) }
        viewModel.singleWidgetEvent.observe(viewLifecycleOwner) { binding.widgetContainer.updateWidget(it) }
    }

    protected fun observeErrors() {
        // Each API error goes to the base class retry handling with an empty bundle; onRetryAction
        // in this class answers a retry by refreshing the view model.
        viewModel.apiErrorEvent.observe(viewLifecycleOwner) { handleRetryableError(Bundle(), it) }
    }

    /**
     * Routes plain messages to showToast and error messages to showError.
     */
    protected fun observeToasts() {
        viewModel.toastEvent.observe(viewLifecycleOwner) { showToast(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { showError(it) }
    }

    protected fun observeListings() {
        viewModel.listingLiveData.observe(viewLifecycleOwner) { bindMainWidgets(it) }
        // Jumps the listing back to the first item and resets the pagination listener, so page
        // counting starts again from the top.
        viewModel.progressEvent3.observe(viewLifecycleOwner) {
            binding.listingRv.scrollToPosition(0)
            scrollSnapListener.reset()
        }
        // A null invalid state restores the listing; any other value replaces it with the
        // invalid-state view.
        viewModel.invalidStateEvent.observe(viewLifecycleOwner) { bindInvalidStateEvent(it) }
        viewModel.scrollPositionEvent.observe(viewLifecycleOwner) { scrollBannerTo(it) }
    }

    /**
     * Open so subclasses can change how the header is bound.
     */
    protected open fun observeHeader() {
        viewModel.cartOfferEvent.observe(viewLifecycleOwner) { bindCtaButton(it) }
        viewModel.titleEvent2.observe(viewLifecycleOwner) { subtitle ->
            binding.subtitleTv.setData(
                text = subtitle,
                singleLine = true,
                isVisible = !subtitle.isNullOrBlank()
            )
        }
        viewModel.backIconEvent.observe(viewLifecycleOwner) { visible ->
            binding.backHiv.visibility = visible.toVisibility()
        }
        viewModel.searchHeaderEvent.observe(viewLifecycleOwner) { bindSearchHeader(it) }
        viewModel.allowFlagEvent.observe(viewLifecycleOwner) { visible ->
            binding.topWidgetsContainer.visibility = visible.toVisibility()
        }
        // A non-empty list shows and fills the top widgets, and null or empty hides them.
        // allowFlagEvent sets the same container's visibility, so whichever event arrives last
        // decides.
        viewModel.widgetsLiveData.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                binding.topWidgetsContainer.visibility = View.VISIBLE
                topWidgetsAdapter?.submitList(list)
            } else {
                binding.topWidgetsContainer.visibility = View.GONE
            }
        }
        viewModel.categoryEvent.observe(viewLifecycleOwner) { bindCategory(it) }
        // Scrolls the top widgets to the index selected by the view model.
        viewModel.selectedIndexEvent.observe(viewLifecycleOwner) { scrollTopWidgetsTo(it) }
    }

    /**
     * Each text shows only when non-blank. With null data both hide, and a tap on the action then
     * does nothing.
     */
    private fun bindSearchHeader(data: SearchHeaderData?) {
        binding.searchHeaderTitle.setData(
            text = data?.searchHeading,
            singleLine = true,
            isVisible = !data?.searchHeading.isNullOrBlank()
        )
        binding.searchHeaderAction.setData(
            text = data?.searchSubHeading,
            singleLine = true,
            isVisible = !data?.searchSubHeading.isNullOrBlank()
        )
        binding.searchHeaderAction.setOnClickListener {
            data?.searchSubHeadingAction?.let { viewModel.handleRedirectionWithEndpointHandling(it) }
        }
    }

    /**
     * The title color is the app mode's titleColor when validOrNull keeps it, otherwise white in
     * dark mode and black in light mode. The cast expects the view model's interactor to be an
     * HPListingInteractor.
     */
    private fun bindCategory(category: CategoryV2?) {
        val name = category?.name
        if (name != null) {
            val defaultColor =
                if (AppearanceProvider.isDarkMode()) "#FFFFFF" else "#000000"
            val titleColor = (viewModel.interactor as HPListingInteractor).appMode
                ?.titleColor?.validOrNull() ?: defaultColor
            binding.titleTv.setData(text = name, textColor = titleColor, isVisible = !name.isBlank())
        } else {
            // A null name hides the title, and a blank name hides it through isVisible.
            binding.titleTv.visibility = View.GONE
        }
        // Close the category menu once a category has been picked
        val menu = parentFragmentManager.findFragmentByTag(HPCategoriesMenuPopup.TAG)
        (menu as? DialogFragment)?.dismiss()
    }

    /**
     * The scroll runs 500 ms later through a delayed post, and reading _binding skips it if the
     * view was destroyed in the meantime.
     */
    private fun scrollTopWidgetsTo(position: Int) {
        binding.topWidgetsRv.postDelayed({
            lifecycleScope.launch(coroutineContext) {
                _binding?.topWidgetsRv?.smoothScrollToPosition(position)
            }
        }, 500L)
    }

    /**
     * Registers every observer group, starting with app mode. Open so subclasses can add or drop
     * groups; it must run after the view model is assigned.
     */
    protected open fun observeAll() {
        observeAppMode()
        observeLiveData()
        observeHeader()
        observeWidgets()
        observeListings()
        observeViewModel()
        observeErrors()
        observeToasts()
    }

    /**
     * Only replaces the stored reference. The listing RecyclerView keeps the adapter attached in
     * setupMainRecycler, while bindMainWidgets submits data to this stored one.
     */
    protected fun setMainAdapter(adapter: HPWidgetAdapter?) {
        mainAdapter = adapter
    }

    /**
     * Every action type and payload leads to the same listing reload.
     */
    fun <DATA : Parcelable> onActionPerformed(type: String, parcelable: DATA?) {
        reloadListing()
    }

    /**
     * Only records a pending refresh, and only while isStarted is true; the reload happens later
     * in setMenuVisibility.
     */
    override fun onMessageUpdated(message: String?) {
        if (isStarted) pendingRefresh = true
    }

    /**
     * Passes the edited discount page to the view model, which owns the cart discount state.
     */
    fun onDiscountPageUpdated(updatedDiscountPage: CartDiscountPage) {
        viewModel.updateCartDiscount(updatedDiscountPage)
    }

    /**
     * Any retry, whatever the request type or data, refreshes the whole view model.
     */
    override fun <DATA : Parcelable?> onRetryAction(requestType: String, data: DATA) {
        this.viewModel.refresh()
    }

    /**
     * Sampling updates arrive as a CartDiscountPage and take the same path as discount page
     * updates.
     */
    public override fun onSamplingDataUpdated(updatedSamplingData: CartDiscountPage) {
        viewModel.updateCartDiscount(updatedSamplingData)
    }

    /**
     * May be called before onViewCreated; the check skips the badge update until the view model
     * exists.
     */
    fun onCartChanged() {
        if (::viewModel.isInitialized) updateCart(true)
    }

    /**
     * Exposes the single listing view model to the base fragment.
     */
    override fun getViewModels(): List<HPListingVM<*, *>> {
        return listOf(viewModel)
    }

    /**
     * Open so subclasses can choose how a reload happens; here it asks the view model to reload.
     */
    protected open fun reloadListing() {
        this.viewModel.reload()
    }

    /**
     * Request code 4200 matches launchFullScreenVideo. Only a result code of -1
     * (Activity.RESULT_OK) is applied. Without result data, the carousel resumes at 0, the
     * video-stopped flag gets null, and playback counts as paused. With data that lacks the paused
     * extra, paused reads false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 566 only triggers a listing reload.
            566 -> reloadListing()
            4200 -> {
                if (resultCode == -1) {
                    val paused = data?.getBooleanExtra("paused", false)
                    val currentDuration = data?.getLongExtra("current_duration", 0L) ?: 0L
                    binding.carouselWidget.resumeVideoAt(currentDuration)
                    viewModel.setMediaVideoStopped(paused)
                    viewModel.setPlaybackPaused(paused ?: true)
                }
            }
        }
    }

    /**
     * Result listeners are registered here rather than in onViewCreated, so each fragment instance
     * registers them once, not once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerFragmentResultListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated without attaching it to the container; the fragment framework
        // adds the returned root.
        _binding = HPListingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removes the view model's horizontal observers, but only if onViewCreated got far enough to
     * assign the view model.
     */
    override fun onDestroy() {
        if (::viewModel.isInitialized) {
            viewModel.removeHorizontalObservers()
        }
        super.onDestroy()
    }

    /**
     * Releases the carousel and detaches the fragment-scoped layout managers so a recreated view
     * can attach them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.carouselWidget.release()
        binding.topWidgetsRv.layoutManager = null
        binding.footerRv.layoutManager = null
        binding.listingRv.layoutManager = null
        binding.cartOffersRv.layoutManager = null
        // Clearing _binding makes the delayed callbacks that check it skip their work.
        _binding = null
    }

    /**
     * Nothing is set up when the host activity is missing or finishing, which leaves viewModel
     * unassigned. Recyclers and adapters are built before observeAll, and arguments are passed
     * only after observers exist. This order lets events raised by initArguments, resume and
     * fetchPopupConfig reach the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hostActivity = activity
        if (hostActivity != null && !hostActivity.isFinishing) {
            // Top padding equal to the status bar height keeps the toolbar content below it.
            binding.toolbarCl.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0)
            // Both view models are scoped to this fragment, so they survive view recreation but
            // not fragment destruction.
            sideNavVM = ViewModelProvider(this).get(SideNavVM::class.java)
            viewModel = ViewModelProvider(this).get(HPListingVM::class.java)
            setupRefreshView()
            bindRetryButton()
            setupTopRecycler()
            setupFooterRecycler()
            setupMainRecycler()
            setupCarouselRecycler()
            attachCarouselToFragment()
            attachPageListener()
            observeAll()
            viewModel.initArguments(arguments)
            viewModel.resume()
            viewModel.fetchPopupConfig()
        }
    }

    /**
     * The invalid state and the listing are exclusive: null shows the listing, and any value shows
     * the invalid-state view instead.
     */
    private fun bindInvalidStateEvent(it: InvalidStateData?) {
        if (it == null) {
            binding.listingRv.visibility = View.VISIBLE
            binding.invalidStateContainer.visibility = View.GONE
        } else {
            binding.listingRv.visibility = View.GONE
            binding.invalidStateContainer.visibility = View.VISIBLE
            bindInvalidState(it)
        }
    }

    /**
     * Bottom padding copies the bottom bar's current height, which reads 0 if the bar has not been
     * laid out yet.
     */
    private fun bindInvalidState(it: InvalidStateData) {
        val bindingRef = binding

        val padding = bindingRef.bottomBar.height
        bindingRef.invalidStateContainer.setPadding(0, 0, 0, padding)

        // Glide loads the image even when the path is blank, and the view is then hidden.
        Glide.with(requireContext()).load(it.imagePath).into(bindingRef.invalidStateImage)
        bindingRef.invalidStateImage.visibility = (!it.imagePath.isNullOrBlank()).toVisibility()
        bindingRef.invalidStateMessage.text = it.subHeading
        bindingRef.invalidStateTitle.text = it.heading

        val cta = it.cta
        if (cta != null) {
            bindingRef.invalidStateCta.visibility = View.VISIBLE
            bindingRef.invalidStateCta.text = cta.text
            // A present CTA gets a white background with 8 dp corners and a 1 dp brand-colored
            // border.
            bindingRef.invalidStateCta.setStrokedBackground(
                ContextCompat.getColor(bindingRef.invalidStateCta.context, R.color.white),
                8f.dpToPxF(),
                ContextCompat.getColor(bindingRef.invalidStateCta.context, R.color.brand),
                1f.dpToPx()
            )
        } else {
            bindingRef.invalidStateCta.visibility = View.GONE
        }

        // The listener reads it.cta again at tap time, and a missing or blank action type does
        // nothing. CLEAR_FILTERS is handled here by clearing the filter capsule selection and
        // refreshing. Any other type goes to the redirection controller with its data and tracking
        // params as JSON.
        bindingRef.invalidStateCta.setOnClickListener { _ ->
            val action = it.cta?.action ?: return@setOnClickListener
            if (action.actionType.isNullOrBlank()) {
                return@setOnClickListener
            }

            if (action.actionType == "CLEAR_FILTERS") {
                this.viewModel.clearFilterCapsuleSelection()
                this.viewModel.refresh()
            } else {
                RedirectionController.redirect(
                    this,
                    RedirectionController.RedirectionAction(
                        action.actionType,
                        JsonUtils.toJson(action.actionData),
                        trackingParams = JsonUtils.toJson(action.trackingParams)
                    )
                )
            }
        }
    }

    /**
     * Each app mode event restyles the header, the toolbar background and the cart badge.
     */
    private fun observeAppMode() {
        viewModel.appModeEvent.observe(viewLifecycleOwner) { this.bindAppModeInfo(it) }
    }

    /**
     * A null CTA hides the toolbar button; otherwise it shows only for non-blank text.
     * bindAppModeStyle also hides this button, so a later app mode event hides it until the next
     * cartOfferEvent.
     */
    private fun bindCtaButton(cta: CTA?) {
        if (cta != null) {
            binding.toolbarCta.setIconTextData(
                text = cta.text,
                textColor = cta.textColor,
                startIconUrl = cta.imageUrl,
                isVisible = !cta.text.isNullOrBlank()
            )
            // Sets 14 dp of padding on every side of the toolbar CTA.
            binding.toolbarCta.setPadding(14f.dpToPx(), 14f.dpToPx(), 14f.dpToPx(), 14f.dpToPx())
            binding.toolbarCta.setOnClickListener {
                // A tap hands the CTA to the view model, then logs the action's tracking params
                // when they serialize to non-null JSON.
                viewModel.handleWidgetAction("action_cart_offer_text_clicked", cta)
                val data = JsonUtils.toJson(cta.action?.trackingParams)
                data?.let { trackingJson -> AnalyticsTracker.trackFromJson(trackingJson) }
            }
        } else {
            binding.toolbarCta.visibility = View.GONE
        }
    }

    /**
     * Every resume, including the first, unpauses playback and records a listing impression.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setPlaybackPaused(false)
        viewModel.trackListingImpression()
    }

    /**
     * Refreshes the badge without the bounce, for restyling rather than cart changes.
     */
    protected fun refreshCartUi() {
        updateCart(false)
    }

    /**
     * Rebuilds the flipper, the toolbar background and the header styling from one AppModeInfo,
     * then refreshes the cart badge without animation so it picks up the cart container style.
     */
    private fun bindAppModeInfo(it: AppModeInfo?) {
        val headerBinding = binding
        // Show the header flipper only when there is flipper data
        val flipper = it?.viewFlipper
        if (flipper == null) {
            headerBinding.headerFlipper.visibility = false.toVisibility()
            headerBinding.headerFlipperContainer.visibility = View.GONE
        } else {
            headerBinding.headerFlipper.visibility = true.toVisibility()
            headerBinding.headerFlipperContainer.visibility = View.VISIBLE
            // Old views are removed first so repeated app mode events do not stack items.
            headerBinding.headerFlipper.removeAllViews()
            flipper.items?.forEach { data ->
                val itemBinding =
                    ItemUnderlineBinding.inflate(LayoutInflater.from(context), headerBinding.headerFlipper, false)
                itemBinding.titleText.setZTextData(ZTextData.create(22, data.text))
                itemBinding.iconImage.setImageData(data.image)
                val params =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { gravity = Gravity.CENTER }
                headerBinding.headerFlipper.addView(itemBinding.root, params)
            }
            headerBinding.headerFlipper.setInAnimation(context, R.anim.flipper_in)
            headerBinding.headerFlipper.setOutAnimation(context, R.anim.flipper_out)
            // A null interval means 3000 ms and keeps flipping. An interval of exactly 0 is set
            // but flipping stops, so the first item stays.
            headerBinding.headerFlipper.setFlipInterval(flipper.flipInterval ?: 3000)
            if (flipper.flipInterval == 0) {
                headerBinding.headerFlipper.stopFlipping()
            } else {
                headerBinding.headerFlipper.startFlipping()
            }
        }
        val toolbar = binding.toolbarCl
        val gradient = it?.bgGradient
        // The server gradient comes with clipped corners, 24 dp unless cornerRadius is given;
        // otherwise a single-color default gradient is used without clipping.
        if (it != null && gradient != null) {
            toolbar.background = gradient.buildDrawable(toolbar.context)
            toolbar.clipCorners((it.cornerRadius ?: 24f).dpToPxF())
        } else {
            val defaultGradient = GradientColorData(listOf(ColorData("white", "50")))
            val toolbarContext = toolbar.context
            toolbar.background =
                if (toolbarContext != null) defaultGradient.buildDrawable(toolbarContext) else null
        }
        bindAppModeStyle(it)
        refreshCartUi()
    }

    /**
     * Resets the title text and hides the toolbar CTA before styling, so an app mode event clears
     * a title set by bindCategory until the next category event.
     */
    protected fun bindAppModeStyle(it: AppModeInfo?) {
        binding.titleTv.text = ""
        binding.toolbarCta.visibility = View.GONE

        binding.backHiv.setOnClickListener {
            activity?.finish()
        }

        // The back icon tint defaults to white in dark mode and black in light mode, and
        // backIconColor replaces it when validOrNull keeps it.
        var navColor = if (AppearanceProvider.isDarkMode()) "#FFFFFF" else "#000000"

        it?.backIconColor?.validOrNull()?.let { navColor = it }

        binding.backHiv.setTintColor(navColor)
        binding.searchContainerMcv.setOnClickListener {
            viewModel.openSearch()
        }

        binding.cartContainerMcv.setOnClickListener {
            viewModel.handleCartIconClick()
        }

        // Each search box property falls back separately: white fill and grey stroke when the
        // server color is missing or not resolved.
        binding.searchContainerMcv.apply {
            setCardBackgroundColor(
                context?.getColorFromData(it?.searchContainer?.backgroundColor)
                    ?: ContextCompat.getColor(requireContext(), R.color.white)
            )
            strokeColor = context?.getColorFromData(it?.searchContainer?.border?.strokeColor)
                ?: ContextCompat.getColor(requireContext(), R.color.stroke_grey)

            // Without server values the search box uses 24 for the radius and 1 for the stroke
            // width before conversion.
            radius = (it?.searchContainer?.border?.cornerRadius ?: 24f).toPxF()
            strokeWidth = (it?.searchContainer?.border?.strokeWidth ?: 1f).toPx()
        }

        // A null prefix icon is passed on as is.
        binding.searchIconTv.setIconData(it?.searchContainer?.prefixIcon)
    }

    /**
     * A null or empty list resets the count and hides both the container and the recycler.
     * Otherwise the container gets 20 dp rounded top corners with a 1 dp border, and the offers
     * are submitted. 250 ms later, if the view still exists, the visible position and the counter
     * are recomputed.
     */
    private fun updateCartOffers(cartOffers: List<HPWidgetConfig>?) {
        val asd = binding

        if (cartOffers.isNullOrEmpty()) {
            cartOffersCount = 0
            asd.cartOffersLlc.visibility = View.GONE
            asd.cartOffersRv.visibility = View.GONE
        } else {
            asd.cartOffersLlc.visibility = View.VISIBLE
            asd.cartOffersRv.visibility = View.VISIBLE

            val fillColor = ContextCompat.getColor(requireContext(), R.color.white).toHexColorString(requireContext())
            val strokeColor = ContextCompat.getColor(requireContext(), R.color.offers_border).toHexColorString(requireContext())
            asd.cartOffersLlc.setRoundedBackground(
                fillColor,
                topLeft = 20f.dpToPxF(),
                topRight = 20f.dpToPxF(),
                borderWidth = 1f.dpToPx(),
                borderColor = strokeColor
            )

            cartOffersCount = cartOffers.size
            cartOffersAdapter?.submitList(cartOffers.toAdapterList())

            binding.cartOffersRv.postDelayed({
                lifecycleScope.launch(coroutineContext) {
                    if (_binding == null) return@launch
                    updateVisiblePosition()
                    updateOffersCounter()
                }
            }, 250L)
        }
    }

    /**
     * The existing text is kept when no item is fully visible or there is at most one offer. For
     * example, visiblePosition 1 with 4 offers gives 2/4. The counter shows only with more than
     * one offer and non-blank text.
     */
    private fun updateOffersCounter() {
        val asd = binding
        val position = visiblePosition
        var counterText = asd.cartOffersCounterTv.text.toString()
        if (position != -1 && cartOffersCount > 1) {
            counterText = "${position + 1}/${cartOffersCount}"
        }

        asd.cartOffersCounterTv.text = counterText
        asd.cartOffersCounterTv.visibility =
            ((cartOffersCount > 1 && counterText.isNotBlank()).toVisibility())
    }

    /**
     * Null hides the site-wide message; a config is bound and shown.
     */
    private fun bindSiteWideMessage(data: HPSiteWideMessageWidgetConfig?) {
        binding.siteWideMessage.apply {
            visibility = (data != null).toVisibility()
            if (data != null) bind(data)
        }
    }

    /**
     * Null hides the carousel widget; a config is bound and shown.
     */
    private fun bindCarousel(data: HPCarouselWidgetConfig?) {
        binding.carouselWidget.apply {
            visibility = (data != null).toVisibility()
            if (data != null) bind(data)
        }
    }

    /**
     * Jumps without animation from a runnable posted to the carousel's queue, using the binding
     * captured when the event arrived.
     */
    private fun scrollHorizontalTo(position: Int) {
        val offersBinding = binding
        offersBinding.cartOffersRv.post {
            lifecycleScope.launch(coroutineContext) {
                offersBinding.cartOffersRv.scrollToPosition(position)
            }
        }
    }

    /**
     * Null hides the image-text banner; a config is bound and shown.
     */
    private fun bindImageTextBanner(data: HPImageTextBannerWidgetConfig?) {
        binding.imageTextBanner.apply {
            visibility = (data != null).toVisibility()
            if (data != null) bind(data)
        }
    }

    /**
     * Starts the video activity with request code 4200, which onActivityResult handles, passing
     * the URL, start position, mute flag and tracking from the config. Without a host activity
     * nothing starts.
     */
    private fun launchFullScreenVideo(config: HPFullScreenVideoActivity.FullScreenVideoConfig?) {
        this.activity?.let {
            startActivityForResult(Intent(it, HPFullScreenVideoActivity::class.java).apply {
                putExtra("url", config?.video)
                putExtra("current_duration", config?.duration)
                putExtra("mute", config?.isMute)
                putExtra("tracking", config?.videoTrackingParams)
            }, 4200)
        }
    }

    /**
     * The count comes from the signed-in user's cartCount, or 0 with no signed-in user. The badge
     * text is the count when positive and empty otherwise. animate compares the new text with what
     * the badge shows: 2 to 3 animates, 3 to 3 does not.
     */
    private fun updateCart(justAdded: Boolean = false) {
        val container = (this.viewModel.interactor as HPListingInteractor).appMode?.cartContainer
        val asd = this.binding
        val itemCount = UserSession.getSignedInUser()?.cartCount ?: 0
        val cartText = if (itemCount > 0) itemCount.toString() else ""

        val animate = asd.cartCountTv.text.toString() != cartText

        // An emptied badge stops any running bounce.
        if (cartText.isBlank()) asd.cartCountTv.clearAnimation()

        asd.cartCountTv.setData(
            text = cartText,
            isVisible = !cartText.isBlank(),
            colorData = container?.badgeState?.textColor
        )

        // Filled cart: uses the server image when its url passes validOrNull, else the default
        // icon tinted white. Fill and stroke default to the brand color, with a 1 dp stroke and 24
        // dp radius. The badge defaults to primary fill, a white 1 dp stroke and 10 dp radius.
        if (itemCount > 0) {
            val filledImage = container?.filledState?.image
            if (filledImage?.url?.validOrNull() != null) {
                asd.cartIconHpiv.setImageData(filledImage)
            } else {
                // Load Default cart image
                asd.cartIconHpiv.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_cart
                    )
                )

                asd.cartIconHpiv.setTintRes(R.color.white)
            }
            var bckColor = ContextCompat.getColor(requireContext(), R.color.brand)
            var strokeColor = ContextCompat.getColor(requireContext(), R.color.brand)

            context?.getColorFromData(container?.filledState?.bgColor)?.let { bckColor = it }
            asd.cartContainerMcv.setCardBackgroundColor(bckColor)

            context?.getColorFromData(container?.filledState?.border?.strokeColor)?.let { strokeColor = it }
            asd.cartContainerMcv.strokeColor = strokeColor

            asd.cartContainerMcv.strokeWidth = (container?.filledState?.border?.strokeWidth ?: 1f).toPx()
            asd.cartContainerMcv.radius = (container?.filledState?.border?.cornerRadius ?: 24f).toPxF()

            asd.cartCountMcv.setCardBackgroundColor(
                context?.getColorFromData(container?.badgeState?.bgColor)
                    ?: ContextCompat.getColor(requireContext(), R.color.primary)
            )

            asd.cartCountMcv.strokeColor = context?.getColorFromData(container?.badgeState?.border?.strokeColor)
                ?: ContextCompat.getColor(requireContext(), R.color.white)

            asd.cartCountMcv.strokeWidth = (container?.badgeState?.border?.strokeWidth ?: 1f).toPx()

            asd.cartCountMcv.radius = (container?.badgeState?.border?.cornerRadius ?: 10f).toPxF()
        } else {
            // Empty cart mirrors the filled case with a primary-tinted default icon, white fill
            // and grey stroke, and leaves the badge card style untouched.
            val emptyImage = container?.emptyState?.image
            if (emptyImage?.url?.validOrNull() != null) {
                asd.cartIconHpiv.setImageData(emptyImage)
            } else {
                // Load Default cart image
                asd.cartIconHpiv.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_cart
                    )
                )

                asd.cartIconHpiv.setTintRes(R.color.primary)
            }

            asd.cartContainerMcv.setCardBackgroundColor(
                context?.getColorFromData(container?.emptyState?.bgColor)
                    ?: ContextCompat.getColor(requireContext(), R.color.white)
            )

            asd.cartContainerMcv.strokeColor = context?.getColorFromData(container?.emptyState?.border?.strokeColor)
                ?: ContextCompat.getColor(requireContext(), R.color.stroke_grey)

            asd.cartContainerMcv.strokeWidth = (container?.emptyState?.border?.strokeWidth ?: 1f).toPx()

            asd.cartContainerMcv.radius = (container?.emptyState?.border?.cornerRadius ?: 24f).toPxF()
        }

        // The bounce plays only for an explicit cart change that leaves a non-empty, changed count
        // while the fragment is ready. Errors from starting the animation are ignored.
        if (justAdded && !cartText.isBlank() && animate && isFragmentReady()) {
            asd.cartCountTv.post {
                try {
                    asd.cartCountTv.startAnimation(flipAnimation)
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Marks the toolbar selected whenever the listing can still scroll up, which is false only at
     * the very top.
     */
    private fun attachPageListener() {
        val pageBinding = binding
        pageBinding.listingRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                pageBinding.toolbarCl.isSelected = recyclerView.canScrollVertically(-1)
            }
        })
    }

    /**
     * Gives click feedback, then reloads. setupMainRecycler runs afterwards in onViewCreated and
     * hides this button, so the listener matters only if something shows it again.
     */
    protected fun bindRetryButton() {
        binding.noResultsLayout.retryButton.setOnClickListener { view ->
            view.applyClickFeedback()
            viewModel.reload()
        }
    }


    /**
     * A fresh adapter each time the view is created, paired with the fragment-scoped vertical
     * layout manager.
     */
    protected fun setupTopRecycler() {
        topWidgetsAdapter = HPWidgetAdapter()
        binding.topWidgetsRv.apply {
            layoutManager = verticalLayoutManager
            adapter = topWidgetsAdapter
        }
    }

    /**
     * The pull-to-refresh spinner stops right after the refresh request, not when the new data
     * arrives.
     */
    protected fun setupRefreshView() {
        val refreshView = binding.refreshView
        refreshView.setOnRefreshListener {
            viewModel.refresh()
            refreshView.setRefreshing(false)
        }
    }

    /**
     * Product changes from elsewhere are written into the view model's list rather than the
     * adapter.
     */
    override fun onProductUpdated(product: ProductV2) {
        handleProductUpdate(product)
    }

    private fun handleProductUpdate(product: ProductV2) {
        viewModel.updateProductInList(product)
    }

    /**
     * A non-null list shows the listing and hides the invalid state, and the no-results layout
     * shows only for an empty list. Null hides only the listing.
     */
    private fun bindMainWidgets(data: List<HPWidgetConfig>?) {
        if (data != null) {
            binding.apply {
                listingRv.visibility = View.VISIBLE
                invalidStateContainer.visibility = View.GONE
                noResultsLayout.root.visibility = if (data.size == 0) View.VISIBLE else View.GONE
                mainAdapter?.submitList(data)
            }
        } else {
            binding.listingRv.visibility = View.GONE
        }
    }

    /**
     * Returns the stored reference, which may differ from the adapter attached to the RecyclerView
     * after setMainAdapter.
     */
    protected fun getMainAdapter(): HPWidgetAdapter? {
        return mainAdapter
    }

    /**
     * An empty list hides the footer; otherwise it shows and the list is submitted.
     */
    private fun bindFooterList(products: List<HPWidgetConfig>) {
        if (products.isNotEmpty()) {
            binding.footerRv.visibility = View.VISIBLE
            footerAdapter?.submitList(products)
        } else {
            binding.footerRv.visibility = View.GONE
        }
    }

    /**
     * The footer scrolls horizontally with a fragment-scoped layout manager, detached again in
     * onDestroyView.
     */
    protected fun setupFooterRecycler() {
        footerAdapter = HPWidgetAdapter()
        binding.footerRv.apply {
            layoutManager = horizontalLayoutManager
            adapter = footerAdapter
        }
    }

    /**
     * Attaches the adapter and the pagination listener to the listing, and hides the retry image
     * and button of the no-results layout, so it shows only its message.
     */
    protected fun setupMainRecycler() {
        mainAdapter = HPWidgetAdapter()
        binding.listingRv.apply {
            layoutManager = widgetLayoutManager
            adapter = mainAdapter
            addOnScrollListener(scrollSnapListener)
        }
        val noResultsLayout = binding.noResultsLayout
        noResultsLayout.retryImage.visibility = View.GONE
        noResultsLayout.retryButton.visibility = View.GONE
    }

    /**
     * Smoothly scrolls the footer from a posted runnable, and reading _binding skips it if the
     * view is gone.
     */
    private fun scrollBannerTo(position: Int) {
        binding.footerRv.post {
            lifecycleScope.launch(coroutineContext) {
                _binding?.footerRv?.smoothScrollToPosition(position)
            }
        }
    }

    /**
     * Smooth counterpart of scrollHorizontalTo for the offers carousel, using the binding captured
     * when the event arrived.
     */
    private fun scrollCarouselTo(position: Int) {
        val offersBinding = binding
        offersBinding.cartOffersRv.post {
            lifecycleScope.launch(coroutineContext) {
                offersBinding.cartOffersRv.smoothScrollToPosition(position)
            }
        }
    }

    /**
     * Applies a refresh deferred by onMessageUpdated when the fragment becomes visible, and clears
     * the flag so one pending message causes one category reload.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        if (menuVisible && pendingRefresh) {
            viewModel.reloadCategories()
            pendingRefresh = false
        }
    }

    /**
     * Resets visiblePosition and wires the carousel with its layout manager, adapter, snap helper
     * and a scroll listener. When a scroll settles, it records the visible offer, updates the
     * counter and asks the view model to schedule the next banner scroll. When the user starts
     * dragging, automatic sync is turned off and paging is cancelled.
     */
    fun setupCarouselRecycler() {
        visiblePosition = 0
        cartOffersAdapter = HPWidgetAdapter()
        binding.cartOffersRv.apply {
            layoutManager = carouselLayoutManager
            adapter = cartOffersAdapter
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            updateVisiblePosition()
                            updateOffersCounter()
                            requestCarouselScroll()
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            allowScrollSync = false
                            viewModel.cancelPaging()
                        }
                    }
                }
            })
        }

        // The counter always uses white text on a black background with 10 dp rounded corners.
        binding.cartOffersCounterTv.apply {
            setTextColor(Color.parseColor("#FFFFFF"))
            setRoundedBackgroundColor(Color.parseColor("#000000"), 10f.dpToPxF())
        }
    }

    /**
     * A result of -1, meaning no item is fully visible, leaves the previous position in place.
     */
    private fun updateVisiblePosition() {
        val position = carouselLayoutManager.findFirstCompletelyVisibleItemPosition()
        if (position != -1) {
            visiblePosition = position
        }
    }

    /**
     * Asks the view model to schedule the next banner scroll from the current offer, but only
     * while allowScrollSync is still true.
     */
    private fun requestCarouselScroll() {
        val position = visiblePosition
        if (position != -1 && allowScrollSync) {
            viewModel.scheduleOfferBannerScroll(position)
        }
    }
}
