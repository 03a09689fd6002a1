/*
 * Drives a home feed screen: it inflates a view binding, takes three view models scoped to the
 * activity, and turns their LiveData events into changes on a collapsing header, a search bar with
 * a cart badge, a widget list, aerobars and an app update banner. Data moves one way: HPHomeVM,
 * HPTabsVM and HPAppUpdateVM publish events, the observers set up in observeViewModels bind them
 * to views, and clicks, pull-to-refresh, scrolling and fragment results go back as view model
 * calls. The view models are assigned in onViewCreated, and the listeners, observers and lifecycle
 * callbacks that read them depend on that having run. Header and cart styling fall back to theme
 * colors and fixed dp sizes wherever the app mode info leaves a field null.
 */
package com.elsavo.app.v2.serviceable

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.tabs.HPTabsVM
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.elsavo.app.AppAnimations
import com.elsavo.app.AppDimens
import com.elsavo.app.AppFonts
import com.elsavo.app.ColorRes
import com.elsavo.app.DrawableIds
import com.elsavo.app.databinding.FragmentServiceableBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.applyCornerRadius as setCornerRadius
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.setTintRes as tint
import com.elsavo.app.hpuikit.utilities.trackVisiblePosition
import com.elsavo.app.hpuikit.utilities.toVisibility as visibleOrGone
import com.elsavo.app.model.KeyboardUtilsHolder
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.HomeHeader
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.home.HPHomeVM
import com.elsavo.app.v2.home.HomeWidgetFactory
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.HPCategoriesHomePopup
import app.elsavo.utilities.DampedCosineInterpolator as BounceInterpolator2
import com.elsavo.app.v2.utilities.CartDiscountStore
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.HPAppUpdateVM
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.PromptUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.toPx
import com.elsavo.app.v2.utilities.dpToPx as toPxInt
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetConfig
import com.elsavo.network.HPNetworkUtil
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AppearanceProvider
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat as dpToPxF
import com.zomato.ui.atomiclib.utils.dpToPx as dpToPxInt
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setMargins as setViewMargins
import kotlin.math.abs

/**
 * Each callback override below forwards its argument, or a plain refresh request, to HPHomeVM or
 * HPTabsVM and does not touch views directly.
 */
class HPServiceableFragment : BaseHPFragment() {

    /**
     * Assigned in onCreateView. It is not private because ScrollListener reads it through its
     * fragment reference as well as through its own copy.
     */
    lateinit var binding: FragmentServiceableBinding
    /**
     * The three view models come from ViewModelProvider(requireActivity()), so every fragment of
     * the same activity that asks for these classes shares the same instances and their state.
     */
    private lateinit var tabsViewModel: HPTabsVM
    private lateinit var parentViewModel: HPHomeVM
    private lateinit var appUpdateViewModel: HPAppUpdateVM
    /**
     * Nullable so onDestroy can drop it; observers reach it with a safe call, so a list that
     * arrives after that point is ignored.
     */
    private var widgetAdapter: HPWidgetAdapter? = null

    // Animation played on the cart count badge
    private val fadeAnimation: Animation by lazy {
        // Loaded on the first badge animation in updateCartView, so an activity must be attached
        // at that moment. Setting the damped cosine interpolator replaces any interpolator the
        // animation resource declares.
        AnimationUtils.loadAnimation(activity, AppAnimations.cartBounce).apply {
            interpolator = BounceInterpolator2(0.4, 20.0)
        }
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity)
    }

    /**
     * Reads two lateinit properties that are assigned in onViewCreated. Reading this list
     * earlier throws.
     */
    override fun getViewModels(): List<BaseHPVM<*, *>> = listOf(parentViewModel, appUpdateViewModel)

    /**
     * The message text is not used; any update triggers a full home feed refresh.
     */
    override fun onMessageUpdated(message: String?) {
        parentViewModel.refreshHomeFeed()
    }

    /**
     * Asks HPTabsVM for the cart with isNetworkCall = true.
     */
    override fun onCartRefresh() {
        tabsViewModel.fetchCart(isNetworkCall = true)
    }

    override fun onCartDiscountPageUpdated(updatedDiscountPage: CartDiscountPage) {
        parentViewModel.updateHomePageCartOffersFromObserver(updatedDiscountPage)
    }

    override fun onSamplingDataUpdated(updatedSamplingData: CartDiscountPage) {
        parentViewModel.updateHomePageSamplingFromObserver(updatedSamplingData)
    }

    override fun onProductUpdated(product: ProductV2) {
        parentViewModel.updateProduct(product)
    }

    /**
     * Passing false rebinds the cart badge from the current session count without the bounce
     * animation; bindHeader calls this first on every header event.
     */
    private fun clearHeaderState() {
        updateCartView(false)
    }

    //Fragment Results

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registering in onCreate with this fragment as lifecycle owner means results are
        // delivered only while the fragment is at least started. Registering the same key again on
        // the same manager replaces the earlier listener.
        super.onCreate(savedInstanceState)
        registerFragmentResultListeners()
    }

    /**
     * Six listeners on two fragment managers. The plus_bs_widget key is registered on both the
     * activity's manager and the parent manager, so a result sent through either one reaches
     * handleUniversalPopupAction. The lambdas read parentViewModel only when a result arrives.
     * Delivery waits for the started state, which comes after onViewCreated, so by then the view
     * model has been assigned.
     */
    private fun registerFragmentResultListeners() {
        // CTA result listener
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_request_key",
            this
        ) { _, bundle ->
            bundle.getParcelable<CTAAction>("fragment_result_data_key")
                ?.let { parentViewModel.onCtaActionClicked(it) }
        }

        // App mode popup result listener
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "hp_app_mode_popup_result_request_key",
            this
        ) { _, bundle ->
            bundle.getParcelable<EndPointData>("hp_app_mode_popup_result_data_key")
                .let { parentViewModel.endPointHandling(it) }
        }

        // Universal list popup result listener
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key",
            this
        ) { _, bundle ->
            bundle?.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
                .let { parentViewModel.handleUniversalPopupAction(it) }
        }

        // Plus bottom sheet widget result listener (activity)
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "plus_bs_widget_request_key",
            this
        ) { _, bundle ->
            bundle.getParcelable<CTAAction>("plus_bs_widget_data_key")
                .let { parentViewModel.handleUniversalPopupAction(it) }
        }

        // Plus bottom sheet widget result listener (parent)
        parentFragmentManager.setFragmentResultListener(
            "plus_bs_widget_request_key",
            this
        ) { _, bundle ->
            bundle.getParcelable<CTAAction>("plus_bs_widget_data_key")
                .let { parentViewModel.handleUniversalPopupAction(it) }
        }

        // Bottom sheet widget result listener (parent)
        parentFragmentManager.setFragmentResultListener(
            "bs_widget_request_key",
            this
        ) { _, _ ->
            parentViewModel.onAerobarRatingStart()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflateWithTheme wraps the given inflater before binding; attachToParent is false
        // because the fragment manager adds the returned root itself.
        binding =
            FragmentServiceableBinding.inflate(inflateWithTheme(inflater), container, false)
        return binding.root
    }

    /**
     * onViewCreated may never have run, for example when the fragment is destroyed before its view
     * exists, so the isInitialized check guards clearObservers on the shared view model.
     */
    override fun onDestroy() {
        // Clear adapter reference
        widgetAdapter = null
        if (::parentViewModel.isInitialized) {
            parentViewModel.clearObservers()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so HPHomeVM always knows whether this screen is in front.
        parentViewModel.handleVisibilityChange(false)
    }

    override fun onResume() {
        super.onResume()
        parentViewModel.handleVisibilityChange(true)
    }

    /**
     * Order matters. The app bar and pull-to-refresh listeners are attached before the view models
     * exist, which works because their lambdas read them only on later events. Observers are
     * registered before restoreScreenSource and loadHomeData, so the first emissions already have
     * a consumer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTopInsets(binding.appBar)
        setupAppBarListener()
        setupPullToRefresh()

        tabsViewModel = ViewModelProvider(requireActivity())[HPTabsVM::class.java]
        parentViewModel = ViewModelProvider(requireActivity())[HPHomeVM::class.java]
        appUpdateViewModel = ViewModelProvider(requireActivity())[HPAppUpdateVM::class.java]

        observeViewModels()
        setupClickListeners()
        parentViewModel.restoreScreenSource(arguments)

        // A new adapter is created for every view, matching the fresh RecyclerView in the new
        // binding.
        widgetAdapter = HPWidgetAdapter()
        binding.rvWidgets.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = widgetAdapter
            // Flags the view as created before loadHomeData runs below.
            parentViewModel.setViewCreated(true)
            // With no item animator, list diffs are applied without change animations.
            itemAnimator = null
            // The visibility helper gets a callback that reports each value it produces to
            // onWidgetVisible.
            trackVisiblePosition(false) { parentViewModel.onWidgetVisible(it) }
            addOnScrollListener(ScrollListener(binding, this@HPServiceableFragment))
            // Called after the adapter is attached, so the resulting list events have somewhere to
            // go.
            parentViewModel.loadHomeData()
        }
        // Results come back through the uiInfoEvent and showUpdatesEvent observers.
        appUpdateViewModel.checkShowUpdates()

        if (ElsaVoManager.appMode == "DINING_ANDROID") {
            // In DINING_ANDROID mode the category FAB gets a 16dp end margin and a 50dp bottom
            // margin, converted to pixels by toPx.
            binding.fabCategory.setViewMargins(0, 0, 16.toPx(), 50.toPx())
        }
    }

    /**
     * A nested class rather than an inner one, so it gets the binding and the fragment explicitly;
     * it can still read the fragment's private parentViewModel through that reference.
     */
    class ScrollListener(
        private val binding: FragmentServiceableBinding,
        private val fragment: HPServiceableFragment
    ) :
        RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // computeVerticalScrollOffset is the total scrolled distance in pixels. The FAB is
            // visible only when that exceeds 400dp in pixels, the view model reports a FAB, and
            // the mode is not MERCHANT_ANDROID. Example at density 2.0: the threshold is 800px, so
            // an offset of 600 hides the FAB and 900 shows it if the other two checks pass.
            val scrollY = binding.rvWidgets.computeVerticalScrollOffset()
            fragment.binding.fabCategory.visibility =
                (scrollY > 400f.toPxInt() && fragment.parentViewModel.hasFabButton() && ElsaVoManager.appMode != "MERCHANT_ANDROID").visibleOrGone()
        }
    }

    private fun setupClickListeners() = binding.apply {
        // The drawer icon opens the menu only in AuthenticatedState; in other session states a tap
        // does nothing.
        header.drawerHpiv.setOnClickListener {
            if (ElsaVoManager.getSessionState() is ElsaVoManager.SessionState.AuthenticatedState) {
                ElsaVoManager.openMenu(requireActivity())
            }
        }

        fabCategory.setOnClickListener {
            parentViewModel.openCategoryPopup()
        }
    }

    private fun handleCtaAction(it: CTAAction) {
        RedirectionController.redirectActionFromFragment(
            this,
            RedirectionController.RedirectionAction(
                it.actionType ?: return,
                HPNetworkUtil.gson.toJson(it.actionData),
                trackingParams = HPNetworkUtil.gson.toJson(it.trackingParams)
            )
        )
    }

    private fun setupAppBarListener() {
        // maxScroll is read on every offset change, so it follows the header's current measured
        // height.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val maxScroll = binding.header.clHeader.measuredHeight

            // verticalOffset is zero or negative while the app bar collapses. With maxScroll 200:
            // offset 0 gives 1.0, -50 gives 1 - 50/200 = 0.75, and -250 falls outside 1..200 and
            // gives 0. If maxScroll is 0, the range 1..0 is empty, so any non-zero offset yields 0
            // and division by zero cannot occur.
            fun getAlphaForHeader(): Float {
                return when {
                    (abs(verticalOffset) == 0) -> 1.0f
                    (abs(verticalOffset) in 1..maxScroll) -> 1 - abs(verticalOffset)
                        .toFloat() / maxScroll

                    else -> 0.0f
                }
            }

            binding.header.clHeader.alpha = getAlphaForHeader()
        })
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed,
     * and calling this again for a new view does not stack duplicates.
     */
    private fun observeViewModels() {
        /**
         * Handle HP Header changes
         */
        parentViewModel.getHomeHeaderEvent().observe(viewLifecycleOwner) {
            bindHeader(it)
        }

        /**
         * Handle category button change
         */
        parentViewModel.getFabCategoryEvent().observe(viewLifecycleOwner) {
            binding.run {
                // Nothing is loaded when the event or its icon is null, so the FAB keeps whatever
                // image it had.
                it?.iconImage?.let { iconImage ->
                    Glide.with(requireActivity()).load(iconImage).centerCrop()
                        .into(ivFabCategory)
                }
            }
        }

        /**
         * Handle categories popup dismiss
         */
        parentViewModel.getScrollEvent().observe(viewLifecycleOwner) {
            (activity?.supportFragmentManager?.findFragmentByTag(HPCategoriesHomePopup.getTag()) as? DialogFragment)?.dismiss()
        }

        /**
         * Handle home widget list update
         */
        parentViewModel.getAppModeEvent().observe(viewLifecycleOwner) {
            // An empty list is ignored, so the previous widgets or the invalid-state screen stay
            // as they are.
            if (it.list.isEmpty()) {
                return@observe
            }
            // Showing the list undoes showInvalidState, which hides the list and shows the invalid
            // panel.
            binding.clInvalidServiceState.visibility = View.GONE
            binding.rvWidgets.visibility = View.VISIBLE

            val homePdpConfig = GetConfigTask.getConfig()
            // A missing config or a true shouldScrollToTopFix enables the scroll-to-top path;
            // false always submits without scrolling.
            when (homePdpConfig?.shouldScrollToTopFix) {
                null, true -> {
                    if (it.shouldScrollToTop) {
                        // The commit callback runs after the diff has been applied, so position 0
                        // already refers to the new first item.
                        widgetAdapter?.submitList(it.list){
                            binding.rvWidgets.scrollToPosition(0)
                        }
                        return@observe
                    }
                }
                false ->{}
            }
            // Also reached when the scroll-to-top path is enabled but shouldScrollToTop is false.
            widgetAdapter?.submitList(it.list)
        }

        /**
         * Handle aerobar update
         */
        parentViewModel.getFabAerobarEvent().observe(viewLifecycleOwner) {
            // first is the aerobar model and second is its list; a null pair is skipped.
            val aerobarPair = it ?: return@observe
            val aerobar = aerobarPair.first
            val aerobarList = aerobarPair.second

            // Merchant mode uses merchantAerobar, padded at the bottom by the tab bar height so
            // the bar does not cover it. Other modes hide that view and fill aerobarContainer
            // instead.
            if (ElsaVoManager.appMode == "MERCHANT_ANDROID") {
                binding.merchantAerobar.visibility = true.visibleOrGone()
                binding.merchantAerobar.setupView(aerobar)
                binding.merchantAerobar.setList(aerobarList)
                binding.merchantAerobar.setPadding(0, 0, 0, tabsViewModel.bottomBarHeight().toInt())
            } else {
                binding.merchantAerobar.visibility = false.visibleOrGone()
                binding.aerobarContainer.set(aerobarList)
            }
        }

        parentViewModel.getWidgetClickEvent().observe(viewLifecycleOwner) {
            // Click updates go only to aerobarContainer, which the aerobar observer fills only
            // outside merchant mode.
            if (ElsaVoManager.appMode == "MERCHANT_ANDROID") return@observe
            binding.aerobarContainer.updateWidget(it)
        }

        /**
         * Handle sign-in prompt
         */
        parentViewModel.getSignInPromptEvent().observe(viewLifecycleOwner) {
            showSignInSheet()
        }

        /**
         * Handle dynamic popup call
         */
        parentViewModel.notificationEvent.observe(viewLifecycleOwner) {
            // In merchant mode popups are suppressed unless the view model reports consumer mode.
            // The popup also needs an AppCompatActivity host.
            if (ElsaVoManager.appMode == "MERCHANT_ANDROID" && !parentViewModel.isConsumerMode()) return@observe
            (activity as? AppCompatActivity)?.let { activity ->
                PopupController.showPopup(
                    it,
                    activity,
                    "home",
                    widgetFactory.getSourceName(),
                    widgetFactory.getScreenName()
                )
            }
        }

        /**
         * Handle app update banner
         */
        appUpdateViewModel.uiInfoEvent.observe(viewLifecycleOwner) {
            // A null showUpdates counts as false. The banner config is applied only when present,
            // so a null config leaves the previous data.
            binding.appUpdateView.visibility = (it.showUpdates == true).visibleOrGone()
            it.config?.let { config ->
                binding.appUpdateView.setData(config)
            }
        }

        appUpdateViewModel.objectEvent.observe(viewLifecycleOwner) {
            // Any value on this event makes the activity handle a back press; the payload is not
            // read.
            activity?.onBackPressed()
        }

        /**
         * Handle FAB visibility
         */
        parentViewModel.fabVisibilityEvent().observe(viewLifecycleOwner) {
            binding.clBottomFloaters.visibility = it.visibleOrGone()
        }

        /**
         * Handle List update flag
         */
        parentViewModel.listUpdateEvent().observe(viewLifecycleOwner) {
            if (it) {
                binding.rvWidgets.trackVisiblePosition(true) { }
            }
        }

        /**
         * Handle invalid state data
         */
        parentViewModel.getInvalidStateEvent().observe(viewLifecycleOwner) {
            it?.let { showInvalidState(it) }
        }

        /**
         * Handle cart panel update
         */
        tabsViewModel.cartUpdateEvent().observe(viewLifecycleOwner) {
            // The boolean becomes updateCartView's state flag, which allows the badge animation.
            updateCartView(it)
        }

        /**
         * Handle search hints
         */
        parentViewModel.getTitleListEvent().observe(viewLifecycleOwner) {
            // Each new title list rebuilds the rotating search hints.
            showSearchHints(it)
        }

        appUpdateViewModel.showUpdatesEvent.observe(viewLifecycleOwner) {
            // Only a true value starts the update request, which needs the current activity.
            if (it) {
                val activity = requireActivity()
                appUpdateViewModel.requestAppUpdate(activity)
            }
        }

        appUpdateViewModel.installStatusEvent.observe(viewLifecycleOwner) {
            // The event carries the AppUpdateManager used by the snackbar's restart action.
            showDownloadedSnackbar(it)
        }

        /**
         * Handle universal list popup call
         */
        parentViewModel.popupEvent.observe(viewLifecycleOwner) {
            it?.let {
                // Null popup data is skipped; otherwise it is sent to the redirection controller
                // as JSON under the UNIVERSAL_LIST_BOTTOM_SHEET action type.
                RedirectionController.redirectActionFromFragment(
                    this,
                    RedirectionController.RedirectionAction(
                        "UNIVERSAL_LIST_BOTTOM_SHEET",
                        JsonUtils.toJson(it),
                    )
                )
            }
        }

        /**
         * Handle toast
         */
        parentViewModel.toastEvent.observe(viewLifecycleOwner) {
            showToast(it)
        }

        /**
         * Refresh callback
         */
        parentViewModel.refreshEvent.observe(viewLifecycleOwner) {
            // Only a true refresh flag refreshes the cart; false is ignored.
            if (!it) {
                return@observe
            }
            tabsViewModel.refreshCart()
        }
    }

    private fun setupPullToRefresh() {
        val refreshView = binding.refreshView
        // Both a cart refresh and a feed refresh are requested.
        refreshView.setOnRefreshListener {
            tabsViewModel.refreshCart()
            // The spinner is cleared right away instead of waiting for either refresh to finish.
            refreshView.setRefreshing(false)
            parentViewModel.refreshHomeFeed()
        }
    }

    /**
     * Runs on every header event, including a null header. Session state picks the drawer layout:
     * Active hides the drawer, AuthenticatedState shows it with an icon chosen by app mode, and
     * any other state leaves both containers as they were.
     */
    private fun bindHeader(header: HomeHeader?) {
        clearHeaderState()
        val sessionState = ElsaVoManager.getSessionState()
        if (sessionState is ElsaVoManager.SessionState.Active) {
            binding.header.drawerContainer.visibility = View.GONE
            binding.header.headerContent.visibility = View.VISIBLE
        } else if (sessionState is ElsaVoManager.SessionState.AuthenticatedState) {
            binding.header.drawerContainer.visibility = View.VISIBLE
            binding.header.headerContent.visibility = View.VISIBLE

            binding.header.drawerHpiv.tint(ColorRes.iconPrimary)
            if (ElsaVoManager.appMode == "DINING_ANDROID") {
                binding.header.drawerHpiv.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.ZOMATO_ICON
                    )
                )
            } else {
                binding.header.drawerHpiv.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.HP_LOGO
                    )
                )
            }
        }

        // Hidden while the search bar is rebound; it is shown again below only if the header is
        // non-null.
        binding.header.clHeader.visibility = View.GONE

        val topContainer = header?.topContainer
        val appModeInfo = header?.appModeInfo

        binding.searchBar.apply {
            // Listeners are replaced on each bind, so repeated header events do not stack
            // handlers.
            clCart.setOnClickListener {
                parentViewModel.onCartClicked()
            }

            flStaticSearch.setOnClickListener {
                parentViewModel.onSearchSuggestionClicked()
            }

            // In dark mode the fixed translucent colors are used; otherwise takeIf returns null
            // and the theme resource color is used. A server color from searchContainer overrides
            // either one.
            val themeMode = AppearanceProvider.isDarkMode()

            // Card background color
            val defaultCardBackgroundColor = Color.parseColor("#14FFFFFF").takeIf {
                themeMode
            } ?: ContextCompat.getColor(requireContext(), ColorRes.surfaceWhite)

            // resolveColor returning null, or a detached context, falls back to the default chosen
            // above.
            val cardBackgroundColor =
                context?.resolveColor(appModeInfo?.searchContainer?.backgroundColor)
                    ?: defaultCardBackgroundColor
            flStaticSearch.setCardBackgroundColor(cardBackgroundColor)

            // Card stroke color
            val defaultStrokeColor = Color.parseColor("#1EFFFFFF").takeIf {
                themeMode
            } ?: ContextCompat.getColor(requireContext(), ColorRes.strokeDefault)

            val strokeColor =
                context?.resolveColor(appModeInfo?.searchContainer?.border?.strokeColor)
                    ?: defaultStrokeColor
            // Unset border fields fall back to a 24dp radius and a 1dp stroke width.
            flStaticSearch.strokeColor = strokeColor

            // Stroke radius
            flStaticSearch.radius =
                appModeInfo?.searchContainer?.border?.cornerRadius?.dpToPxF() ?: 24f.dpToPxF()

            // Stroke width
            flStaticSearch.strokeWidth =
                (appModeInfo?.searchContainer?.border?.strokeWidth ?: 1f).dpToPxInt()

            // Prefix icon
            tvPrefixIcon.setIconData(appModeInfo?.searchContainer?.prefixIcon)

            // Camera icon
            appModeInfo?.searchContainer?.camera?.let { ai ->
                separatingLine.visibility = true.visibleOrGone()
                // The camera icon and its separator appear only when a camera config exists. A tap
                // with no action type returns before redirecting.
                tvCamera.visibility = true.visibleOrGone()
                tvCamera.setIconData(ai.icon)
                tvCamera.setOnClickListener {
                    RedirectionController.redirectActionFromFragment(
                        this@HPServiceableFragment,
                        RedirectionController.RedirectionAction(
                            ai.action?.actionType ?: return@setOnClickListener,
                            HPNetworkUtil.gson.toJson(ai.action?.actionData),
                            trackingParams = HPNetworkUtil.gson.toJson(ai.action?.trackingParams)
                        )
                    )
                }
            } ?: run {
                separatingLine.visibility = false.visibleOrGone()
                tvCamera.visibility = false.visibleOrGone()
            }
        }

        // A null header keeps the header content hidden while the app bar stays visible.
        binding.header.clHeader.visibility = (header != null).visibleOrGone()
        binding.appBar.visibility = true.visibleOrGone()

        binding.header.apply {
            topContainer?.title?.let { title ->
                clLocationContainer.visibility = true.visibleOrGone()
                // The location container is shown only when a title exists.
                tvLocation.setTextData(
                    ZTextData.create(44, title)
                )
                // The prefix image is bound before any size is applied.
                tvLocationSubTitle.setImageData(title.prefixImage)
                val image = title.prefixImage
                // Custom layout params are set only when the prefix image has both width and
                // height. They size it in dp and add an end margin from the dimension resource.
                if (image != null && image.width != null && image.height != null) {
                    val params = LinearLayoutCompat.LayoutParams(
                        image.width?.dpToPx()
                            ?: AtomicLibInit.getDimensionPixelSize(AppDimens.defaultIconSize),
                        image.height?.dpToPx()
                            ?: AtomicLibInit.getDimensionPixelSize(AppDimens.defaultIconSize)
                    )
                    params.setMargins(
                        0,
                        0,
                        tvLocationSubTitle.context.resources.getDimensionPixelSize(AppDimens.iconMarginEnd),
                        0
                    )
                    tvLocationSubTitle.layoutParams = params
                }
            }

            // The eight radii are x and y pairs for the four corners, each 16dp.
            tooltipContainer.setRoundedBackground(
                ContextCompat.getColor(requireContext(), ColorRes.brandPrimary),
                floatArrayOf(
                    16f.toPx(), 16f.toPx(),
                    16f.toPx(), 16f.toPx(),
                    16f.toPx(), 16f.toPx(),
                    16f.toPx(), 16f.toPx()
                )
            )
            tvTooltip.bindText(topContainer?.tooltipText, isHtml = true)
            // The tooltip and its cap are shown only for non-blank text that has not been
            // dismissed. Dismissal is stored in CartDiscountStore, so later binds keep it hidden.
            tooltipContainer.visibility =
                (!topContainer?.tooltipText.isNullOrBlank() && !CartDiscountStore.isTooltipDismissed()).visibleOrGone()

            tooltipCapHpiv.visibility =
                (!topContainer?.tooltipText.isNullOrBlank() && !CartDiscountStore.isTooltipDismissed()).visibleOrGone()

            tooltipCapHpiv.tint(ColorRes.brandPrimary)

            ivTooltipClose.setOnClickListener {
                tooltipContainer.visibility = View.GONE
                tooltipCapHpiv.visibility = View.GONE
                CartDiscountStore.setTooltipDismissed(true)
            }

            // Cart segments from the app mode info drive a cart tab widget whose config is wired
            // to HPHomeVM; without segments the widget is hidden.
            appModeInfo?.cartSegments?.let {
                val cartV2TabConfig = HPCartV2TabWidgetConfig(null, it)
                cartV2TabConfig.setVm(
                    parentViewModel
                )
                widgetCartItem.visibility = true.visibleOrGone()
                widgetCartItem.bind(cartV2TabConfig)
            } ?: run {
                widgetCartItem.visibility = false.visibleOrGone()
            }

            val dismissIconBackgroundImageUrl = appModeInfo?.nudgeBannerData?.cardBackgroundImage
            val dismissIconImageUrl = appModeInfo?.nudgeBannerData?.dismissIcon
            // Glide is called even for a null URL; visibility is decided by whether the URL is
            // blank.
            Glide.with(requireContext()).load(dismissIconBackgroundImageUrl).into(ivTimer)
            ivTimer.visibility = (dismissIconBackgroundImageUrl.isNullOrBlank().not()).visibleOrGone()
            Glide.with(requireContext()).load(dismissIconImageUrl).into(ivClose)
            ivClose.visibility = (dismissIconImageUrl.isNullOrBlank().not()).visibleOrGone()
            // An ENDPOINT action is parsed from its JSON data into EndPointData and passed to the
            // view model. Both nudge images are hidden on any tap, whatever the action.
            ivClose.setOnClickListener {
                val data = appModeInfo?.nudgeBannerData?.dismissIconAction
                if (data != null && data.actionType == "ENDPOINT") {
                    val dataEndpoint =
                        HPNetworkUtil.gson.fromJson(data.actionData, EndPointData::class.java)
                    parentViewModel.endPointHandling(dataEndpoint)
                }
                ivTimer.visibility = View.GONE
                ivClose.visibility = View.GONE
            }

            // The values are percentages divided by 100 into guideline fractions. For example,
            // left 80 gives 0.8. The top value positions the horizontal guideline and the left
            // value positions the vertical one; missing values give 0.
            val dismissIconPercentage = appModeInfo?.nudgeBannerData?.dismissIconPercentage
            val dismissIconLeftPercentage = dismissIconPercentage?.left ?: 0.0f
            val dismissIconTopPercentage = dismissIconPercentage?.top ?: 0.0f
            rightHorizontalGuideline.setGuidelinePercent(dismissIconTopPercentage / 100)
            topVerticalGuideline.setGuidelinePercent(dismissIconLeftPercentage / 100)

            // The icon is shown separately, so it is removed from the subtitle text
            val subtitlePrefixIcon = topContainer?.subtitle1?.prefixIcon
            ivError.setIconData(subtitlePrefixIcon)
            // The prefix icon is nulled on the shared model only while the subtitle is bound, then
            // restored two lines later so later binds still find it.
            topContainer?.subtitle1?.prefixIcon = null

            tvSubtitle1.setTextData(ZTextData.create(12, topContainer?.subtitle1))
            topContainer?.subtitle1?.prefixIcon = subtitlePrefixIcon
            tvSubtitle2.setTextData(ZTextData.create(12, topContainer?.subtitle2))
            // Both subtitles open the same subtitleAction, and only in the Active session state.
            tvSubtitle1.setOnClickListener {
                if (ElsaVoManager.getSessionState() is ElsaVoManager.SessionState.Active)
                    parentViewModel.openCtaRedirection(topContainer?.subtitleAction)
            }
            tvSubtitle2.setOnClickListener {
                if (ElsaVoManager.getSessionState() is ElsaVoManager.SessionState.Active)
                    parentViewModel.openCtaRedirection(topContainer?.subtitleAction)
            }

            // A gradient is applied only when the app mode info has one, so this call never
            // reaches the null branch of applyGradientBackground.
            appModeInfo?.bgGradient?.let { gradientColorData ->
                applyGradientBackground(gradientColorData)
            }
        }
    }

    /**
     * With data, the gradient is drawn and the app bar corners are rounded by the app mode corner
     * radius, defaulting to 40 before conversion to pixels. Without data, a one-color fallback
     * gradient is used and the corners are left unchanged.
     */
    private fun applyGradientBackground(data: GradientColorData?) {
        val appBar = binding.appBar
        if (data != null) {
            appBar.background = data.getGradientDrawable(appBar.context)
            val corners = (widgetFactory.getAppModeInfo()?.cornerRadius ?: 40f).toPx()
            setCornerRadius(appBar, corners)
        } else {
            val fallback = GradientColorData(
                listOf(
                    ColorData(
                        "white",
                        "50"
                    )
                )
            )
            appBar.background = appBar.context?.let { fallback.getGradientDrawable(it) }
        }
    }

    /**
     * The getter casts on every read, so it needs parentViewModel assigned and throws
     * ClassCastException if the interactor is not a HomeWidgetFactory.
     */
    private val widgetFactory: HomeWidgetFactory get() = parentViewModel.interactor as HomeWidgetFactory

    /**
     * The image, heading and subheading are each shown only when non-blank, so a data object with
     * all of them blank leaves just the empty panel.
     */
    private fun showInvalidState(it: InvalidStateData) {
        binding.run {
            rvWidgets.visibility = View.GONE
            clInvalidServiceState.visibility = View.VISIBLE
            Glide.with(requireContext()).load(it.imagePath).into(ivInvalidStateImage)
            ivInvalidStateImage.visibility = it.imagePath.isNullOrBlank().not().visibleOrGone()
            tvInvalidServiceStateHeading.bindText(
                it.heading,
                visible = it.heading.isNullOrBlank().not()
            )
            tvInvalidServiceStateSubHeading.bindText(
                it.subHeading,
                visible = it.subHeading.isNullOrBlank().not()
            )
        }
    }

    /**
     * The prompt appears only under an AppCompatActivity; its callback opens sign-in.
     */
    private fun showSignInSheet() {
        (activity as? AppCompatActivity)?.let { activity ->
            PromptUtils.showSignInPrompt(activity, null, {
                KeyboardUtilsHolder.openSignIn(activity)
            })
        }
    }

    /**
     * LENGTH_INDEFINITE keeps the snackbar until the user acts or it is dismissed. completeUpdate
     * then asks the Play update manager to install the downloaded update.
     */
    private fun showDownloadedSnackbar(appUpdateManager: AppUpdateManager) {
        val snackbar = Snackbar.make(
            binding.root,
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(
            "RESTART"
        ) { appUpdateManager.completeUpdate() }
        snackbar.show()
    }

    /**
     * Clearing the flipper first means each call replaces the hints instead of adding to them.
     * Each hint is quoted, sized to fill the flipper, kept to one ellipsized line, and rotated
     * every 3000 ms. With an empty list the flipper is shown and started with no children.
     */
    private fun showSearchHints(it: List<String>) {
        binding.searchBar.run {
            vsSearch.removeAllViews()
            tvSearchPrompt.text =
                widgetFactory.getAppModeInfo()?.searchContainer?.initialText
                    ?: "Search"
            vsSearch.visibility = true.visibleOrGone()

            it.forEach {
                val textView = HPIconTextView(requireContext())
                textView.bindText(
                    "‘${it}’",
                    textSize = 15f,
                    textColor = widgetFactory.getAppModeInfo()?.searchContainer?.hintTextColor,
                    textColorId = ColorRes.textHint
                )
                textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                textView.typeface = ResourcesCompat.getFont(requireContext(), AppFonts.fontRegular)
                textView.maxLines = 1
                textView.ellipsize = TextUtils.TruncateAt.END
                val params = FrameLayout.LayoutParams(-1, -1)
                params.gravity = Gravity.CENTER
                vsSearch.addView(textView, params)
            }

            vsSearch.run {
                setInAnimation(requireContext(), AppAnimations.flipperSlideIn)
                setOutAnimation(requireContext(), AppAnimations.flipperSlideOut)
                flipInterval = 3000
                startFlipping()
            }
        }
    }

    /**
     * state only controls the bounce animation. Styling always follows the current session count:
     * filled styling above zero, empty styling for zero or a missing user.
     */
    private fun updateCartView(state: Boolean = false) {
        val cartContainer = widgetFactory.getAppModeInfo()?.cartContainer
        binding.searchBar.apply {
            val cartProductsCount = UserSession.getUser()?.cartProductsCount ?: 0
            val shouldShowCartText = cartProductsCount > 0

            val cartText = if (shouldShowCartText) {
                cartProductsCount.toString()
            } else {
                ""
            }
            // Compared before rebinding. Example: the badge shows "2" and the count is now 3, so
            // "3" differs and the badge may animate; the same count shows the same text and does
            // not.
            val shouldAnimate = cartText != tvCartValue.text.toString()
            // A zero count clears the badge text, so any running bounce is stopped before the
            // badge is hidden.
            if (cartText.isBlank()) {
                tvCartValue.clearAnimation()
            }

            tvCartValue.bindText(
                cartText,
                visible = cartText.isBlank().not(),
                backgroundColor = cartContainer?.badgeState?.bgColor
            )

            if (shouldShowCartText) {
                val rawIconBackground = cartContainer?.filledState?.image?.url
                // A server image is used only when its URL is present and HeaderUtils.getValidUrl
                // accepts it; otherwise the local cart icon is tinted for the filled state.
                if (rawIconBackground != null && HeaderUtils.getValidUrl(rawIconBackground) != null) {
                    cartIconHpiv.setImageData(cartContainer.filledState?.image)
                } else {
                    cartIconHpiv.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            DrawableIds.cartIcon
                        )
                    )
                    cartIconHpiv.tint(ColorRes.surfaceWhite)
                }
                clCart.setCardBackgroundColor(
                    context?.resolveColor(cartContainer?.filledState?.bgColor)
                        ?: ContextCompat.getColor(requireContext(), ColorRes.brandSecondary)
                )
                clCart.strokeColor =
                    context?.resolveColor(cartContainer?.filledState?.border?.strokeColor)
                        ?: ContextCompat.getColor(requireContext(), ColorRes.brandSecondary)

                clCart.strokeWidth =
                    cartContainer?.filledState?.border?.strokeWidth?.dpToPxInt() ?: 1f.dpToPxInt()
                clCart.radius = (cartContainer?.filledState?.border?.cornerRadius ?: 24f).dpToPxF()
                cartCountCard.setCardBackgroundColor(
                    context?.resolveColor(cartContainer?.badgeState?.bgColor)
                        ?: ContextCompat.getColor(requireContext(), ColorRes.brandPrimary)
                )
                cartCountCard.strokeColor =
                    context?.resolveColor(cartContainer?.badgeState?.border?.strokeColor)
                        ?: ContextCompat.getColor(requireContext(), ColorRes.surfaceWhite)
                cartCountCard.strokeWidth =
                    cartContainer?.badgeState?.border?.strokeWidth?.dpToPxInt() ?: 1f.dpToPxInt()
                cartCountCard.radius =
                    (cartContainer?.badgeState?.border?.cornerRadius ?: 10f).dpToPxF()
            } else {
                val rawIconBackground = cartContainer?.emptyState?.image?.url
                // The same rule applies to the empty state, with the local icon tinted brand
                // primary instead.
                if (rawIconBackground != null && HeaderUtils.getValidUrl(rawIconBackground) != null) {
                    cartIconHpiv.setImageData(cartContainer.emptyState?.image)
                } else {
                    cartIconHpiv.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            DrawableIds.cartIcon
                        )
                    )
                    cartIconHpiv.tint(ColorRes.brandPrimary)
                }
                clCart.setCardBackgroundColor(
                    context?.resolveColor(cartContainer?.emptyState?.bgColor)
                        ?: ContextCompat.getColor(requireContext(), ColorRes.surfaceWhite)
                )
                clCart.strokeColor =
                    context?.resolveColor(cartContainer?.emptyState?.border?.strokeColor)
                        ?: ContextCompat.getColor(requireContext(), ColorRes.strokeDefault)
                clCart.strokeWidth =
                    cartContainer?.emptyState?.border?.strokeWidth?.dpToPxInt() ?: 1f.dpToPxInt()
                clCart.radius =
                    cartContainer?.emptyState?.border?.cornerRadius?.dpToPxF() ?: 24f.dpToPxF()

            }

            // The animation runs only on a visible count change while the screen is active and the
            // caller passed true. Posting defers it until the badge has been laid out with its new
            // text.
            if (state && cartText.isNotBlank() && shouldAnimate && isScreenActive()) {
                tvCartValue.post {
                    try {
                        tvCartValue.startAnimation(fadeAnimation)
                    } catch (e: Exception) {
                        // Animation failures are ignored
                    }
                }
            }
        }
    }

    companion object
}
