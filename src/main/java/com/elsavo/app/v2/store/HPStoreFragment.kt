/*
 * Hosts a store screen: a vertical RecyclerView of widget configs, a toolbar header with title,
 * prefix icon, search card and cart card with count badge, and a floating FAB view, all fed by
 * HPStoreVM LiveData observed in observeViewModel. The view model is taken from the activity
 * scope, and its interactor holds the store response and the current app bar state that the
 * toolbar methods read and write. Scrolling drives two paths: updateToolbarOnScroll decides
 * collapsed or expanded state and blends the toolbar and status bar color, while onWidgetScrolled
 * picks the FAB config that matches the first visible widget. onViewCreated must assign viewModel
 * before any setup method runs, because every listener and observer reaches it.
 */
package com.elsavo.app.v2.store

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elsavo.app.AppAnimations
import com.elsavo.app.AppDimens
import com.elsavo.app.ColorRes
import com.elsavo.app.DrawableIds
import com.elsavo.app.databinding.FragmentHpStoreBinding
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CrystalToolbarData
import com.elsavo.app.v2.beans.CrystalToolbarStateData
import com.elsavo.app.v2.beans.HPGenericFabData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hptextwidget5.HpText5WidgetConfig
import com.zomato.android.zcommons.utils.ScrollUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ArgbEvaluator
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2 as ZViewUtils2
import app.elsavo.utilities.DampedCosineInterpolator as BounceInterpolator2

class HPStoreFragment : BaseHPFragment() {

    /**
     * Assigned only in onViewCreated, and only while the host activity exists and is not
     * finishing; onDefaultRefresh checks isInitialized because it can be called from outside
     * before that happens.
     */
    private lateinit var viewModel: HPStoreVM
    /**
     * Replaced on every onCreateView, so it always refers to the current view hierarchy.
     */
    private lateinit var binding: FragmentHpStoreBinding


    // UI Components
    private val widgetAdapter: HPWidgetAdapter by lazy { HPWidgetAdapter() }

    /**
     * Created on first access inside setupRecyclerView, so `context` is the attached host at that
     * moment; like the adapter, it lives as long as the fragment instance.
     */
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) }

    /**
     * Loaded from the activity on first use in animateCart and then reused for every bounce of the
     * cart count badge.
     */
    private val cartAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(activity, AppAnimations.cartBounce).apply {
            interpolator = BounceInterpolator2(0.4, 20.0)
        }
    }

    /**
     * Blends startToolbarColor toward the current state's background color by scroll progress in
     * updateToolbarOnScroll.
     */
    private val argbEvaluator: ArgbEvaluator by lazy { ArgbEvaluator() }


    // State
    private var startToolbarColor = ResourceUtils.getColor(ColorRes.colorBase)
    /**
     * Both colors are resolved once when the fragment is constructed; endToolbarColor is only the
     * target when the state's bgColor cannot be resolved to a color.
     */
    private var endToolbarColor = ResourceUtils.getColor(ColorRes.colorToolbarCollapsed)
    /**
     * Tracks which side of the 0.65 transition factor the last scroll left the toolbar on.
     */
    private var isToolbarCollapsed = false

    /**
     * Re-read from viewModel on every access, so it may only be touched after onViewCreated has
     * assigned viewModel.
     */
    private val toolbarController: HPStoreInteractor
        get() = viewModel.interactor

    // Listeners
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // The toolbar is updated on every callback, including the dx = dy = 0 calls RecyclerView
        // makes after layout, while the FAB lookup runs only on real vertical movement.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            updateToolbarOnScroll(recyclerView)

            if (dy != 0) {
                onWidgetScrolled(recyclerView)
            }
        }
    }

    companion object {
        /**
         * The extras become the fragment arguments, which onViewCreated hands to
         * restoreScreenSource.
         */
        fun newInstance(extras: Bundle?) = HPStoreFragment().apply { arguments = extras }
    }

    override fun getViewModels(): List<BaseHPVM<*, *>> = listOf(viewModel)

    override fun onProductUpdated(product: ProductV2) {
        viewModel.updateProduct(product)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than per view, so one result listener exists for the
        // fragment's whole lifecycle.
        registerResultListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
    : View {
        binding = FragmentHpStoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detached here because onViewCreated adds the same listener object again to the next
        // view's RecyclerView.
        binding.recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val hostActivity = activity
        if (hostActivity != null && !hostActivity.isFinishing) {
            // Activity-scoped, so the same HPStoreVM instance, with its interactor state, survives
            // this fragment's view recreation and is shared with other fragments of the activity.
            viewModel = ViewModelProvider(requireActivity()).get(HPStoreVM::class.java)
            // Arguments are given to the view model before reloadStore starts the load.
            viewModel.restoreScreenSource(arguments)
            viewModel.reloadStore()

            // All four setups read binding and viewModel, both assigned just above.
            setupRecyclerView()
            setupListeners()
            observeViewModel()
            setupToolbar()
        }
    }

    // Setup Methods
    private fun setupToolbar() {
        setupToolbar(binding.toolbar)
    }

    private fun setupRecyclerView() {
        // Change animations are turned off so that rebinding an item in place does not cross-fade
        // it.
        binding.recyclerView.apply {
            layoutManager = this@HPStoreFragment.layoutManager
            adapter = widgetAdapter

            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    private fun setupListeners() {

        // Scroll
        binding.recyclerView.addOnScrollListener(scrollListener)

        // Header
        binding.toolbarHeader.searchCard.setOnClickListener { onSearchBarClick() }

        binding.toolbarHeader.cartCard.setOnClickListener { onCartClick() }

        binding.toolbarHeader.prefixIcon.setOnClickListener { onPrefixIconClick() }

    }

    // View Models
    private fun observeViewModel() {
        observeViewModel(viewModel)

        viewModel.toastEvent.observe(viewLifecycleOwner) { showToast(it) }

        // An empty Bundle is passed as retry data; any retry comes back through onRetryAction,
        // which ignores the data and reloads the store.
        viewModel.apiErrorEvent.observe(viewLifecycleOwner) { handleRetryableError(Bundle(), it) }

        viewModel.errorEvent.observe(viewLifecycleOwner) { showError(it) }

        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading -> toggleProgress(isLoading) }

        viewModel.configLiveData.observe(viewLifecycleOwner) { submitWidgets(it) }

        viewModel.redirectionEvent.observe(viewLifecycleOwner) { RedirectionController.redirectActionFromFragment(this, it) }

        viewModel.toolbarLiveData.observe(viewLifecycleOwner) { updateToolbar(it) }

        viewModel.fabAndConfigLiveData.observe(viewLifecycleOwner) { updateFab(it) }

        // Scroll targets from the view model go through scrollToPosition, which ignores -1.
        viewModel.indexLiveData.observe(viewLifecycleOwner) { scrollToPosition(it) }

        // The list is set before the FAB data from the stored response is applied.
        viewModel.fabConfigLiveData.observe(viewLifecycleOwner) {
            binding.fabView.setList(it)
            binding.fabView.setupFabData(toolbarController.storeResponse?.fabData)
        }

        viewModel.fabUpdatedLiveData.observe(viewLifecycleOwner) {
            // Only true hides the FAB view holder; false leaves it as it is.
            if (it) binding.fabView.getFabVH()?.hide()
        }

        viewModel.visibilityLiveData.observe(viewLifecycleOwner) {
            // The emitted value is ignored; it only triggers a cart refresh with animation allowed
            // when the count has changed.
            updateToolbarState(true)
        }

        viewModel.fabLiveData.observe(viewLifecycleOwner) {
            if (it != null) binding.fabView.setupFabData(it)
        }
    }

    private fun onSearchBarClick() {
        viewModel.onSearchClicked()
    }

    private fun onCartClick() {
        viewModel.onCartClicked()
    }

    private fun onPrefixIconClick() {
        // Any app bar state other than COLLAPSED uses the expanded state's prefix icon action.
        val action = if (toolbarController.appBarState == AppBarStateChangeListener.State.COLLAPSED) {
            toolbarController.storeResponse?.toolbarData?.collapsedState?.prefixIcon?.action
        } else {
            toolbarController.storeResponse?.toolbarData?.expandedState?.prefixIcon?.action
        }

        // "DISMISS" finishes the whole host activity, not just this fragment; every other action,
        // including null, goes to the view model.
        if (action?.actionType == "DISMISS") {
            activity?.finish()
        } else {
            viewModel.handleAction(action)
        }
    }

    private fun submitWidgets(widgets: List<HPWidgetConfig>) {
        widgetAdapter.submitList(widgets)
    }

    private fun updateToolbar(data: CrystalToolbarData?) {
        // Null data leaves the toolbar unchanged and hidden if it was never shown.
        if (data == null) return

        binding.toolbar.visibility = ViewUtils2.toVisibility(true)

        // If the app bar state is neither EXPANDED nor COLLAPSED, the toolbar is shown but not
        // restyled.
        if (toolbarController.appBarState == AppBarStateChangeListener.State.EXPANDED) {
            applyExpandedToolbar(data.expandedState)
        } else if (toolbarController.appBarState == AppBarStateChangeListener.State.COLLAPSED) {
            applyCollapsedToolbar(data.collapsedState)
        }
    }

    private fun updateFab(data: Pair<HPGenericFabData?, List<HPWidgetConfig>>) {
        binding.apply {
            // FAB data present shows, binds and fills the FAB with the paired widget list; absent
            // FAB data hides the view and leaves the list untouched.
            data.first?.let {
                fabView.visibility = ViewUtils2.toVisibility(true)
                fabView.bindData(it, viewModel)
                fabView.setList(data.second)
            } ?: run {
                fabView.visibility = ViewUtils2.toVisibility(false)
            }
        }
    }

    // Animations & Effects
    private fun animateCart(v: View) {
        // Any exception from starting the animation is swallowed, so the cart update itself always
        // completes.
        try {
            v.startAnimation(cartAnimation)
        } catch (e: Exception) {}
    }


    private fun toggleProgress(showProgress: Boolean) {
        // The dialog comes from the base fragment; when it is null, both show and hide do nothing.
        val dialog = loadingDialog
        if (showProgress) {
            dialog?.show()
        } else {
            dialog?.dismiss()
        }
    }

    fun onDefaultRefresh() {
        if (::viewModel.isInitialized) {
            viewModel.setLoading(true)
        }
    }

    override fun <DATA : Parcelable?> onRetryAction(type: String, data: DATA) {
        // Every retry type reloads the whole store; the retry data is not used.
        viewModel.reloadStore()
    }

    override fun onMessageUpdated(message: String?) {
        // The message text is ignored; any update just refreshes the view model.
        viewModel.refresh()
    }

    // Toolbar State Updates
    private fun applyCollapsedToolbar(data: CrystalToolbarStateData?) = with(binding.toolbarHeader) {

        ZViewUtils2.setTextData(titleText, TextData2.create(34, data?.title))

        ZViewUtils2.setIconData(prefixIcon, data?.prefixIcon)

        // With icon data, each style value falls back separately: border width from border.width
        // in dp, else the stroke dimen; border color from the first border color, else colorBase;
        // radius from border.radius, else the corner dimen. If the fragment has no context, the
        // theme color is used.
        val iconData = data?.prefixIcon
        if (iconData != null) {
            val borderWidth = iconData.border?.width?.let { ZViewUtils2.dpToPx(it) }
                ?: prefixIcon.context.resources.getDimensionPixelSize(AppDimens.prefixIconStrokeWidth)
            val borderColor = context?.let { ZViewUtils2.getColor(it, iconData.border?.colors?.let { colors -> ListUtils2.getOrNull(colors, 0) }) }
                ?: ContextCompat.getColor(prefixIcon.context, ColorRes.colorBase)
            val backgroundColor = context?.let { ZViewUtils2.getColor(it, iconData.bgColor) }
                ?: ContextCompat.getColor(prefixIcon.context, ColorRes.colorBase)
            val cornerRadius = iconData.border?.radius?.let { HeaderUtils.dpToPx(it) }
                ?: prefixIcon.context.resources.getDimension(AppDimens.prefixIconCornerRadius)

            ZViewUtils2.setRoundedBackground(prefixIcon, backgroundColor, cornerRadius, borderColor, borderWidth)
        } else {
            // Cleared so that styling from the previous state's icon does not stay on the view.
            prefixIcon.background = null
        }

        updateSearchBar(data)

        // isRefreshed is false here, so restyling the toolbar never bounces the cart badge.
        updateCartIcon(data, false)
    }

    /**
     * Applies the expanded state with the same steps and fallbacks as applyCollapsedToolbar:
     * title, prefix icon and its rounded background, search bar, then cart without animation.
     */
    private fun applyExpandedToolbar(data: CrystalToolbarStateData?) = with(binding.toolbarHeader) {

        ZViewUtils2.setTextData(titleText, TextData2.create(34, data?.title))

        ZViewUtils2.setIconData(prefixIcon, data?.prefixIcon)

        val iconData = data?.prefixIcon
        if (iconData != null) {
            val borderWidth = iconData.border?.width?.let { ZViewUtils2.dpToPx(it) }
                ?: prefixIcon.context.resources.getDimensionPixelSize(AppDimens.prefixIconStrokeWidth)
            val borderColor = context?.let { ZViewUtils2.getColor(it, iconData.border?.colors?.let { colors -> ListUtils2.getOrNull(colors, 0) }) }
                ?: ContextCompat.getColor(prefixIcon.context, ColorRes.colorBase)
            val backgroundColor = context?.let { ZViewUtils2.getColor(it, iconData.bgColor) }
                ?: ContextCompat.getColor(prefixIcon.context, ColorRes.colorBase)
            val cornerRadius = iconData.border?.radius?.let { HeaderUtils.dpToPx(it) }
                ?: prefixIcon.context.resources.getDimension(AppDimens.prefixIconCornerRadius)

            ZViewUtils2.setRoundedBackground(prefixIcon, backgroundColor, cornerRadius, borderColor, borderWidth)
        } else {
            prefixIcon.background = null
        }

        updateSearchBar(data)
        updateCartIcon(data, false)
    }

    /**
     * forceUpdate is passed as isRefreshed, so true lets updateCartIcon animate a changed count.
     */
    private fun updateToolbarState(forceUpdate: Boolean) {
        if (toolbarController.appBarState == AppBarStateChangeListener.State.EXPANDED) {
            updateCartIcon(toolbarController.storeResponse?.toolbarData?.expandedState, forceUpdate)
        } else if (toolbarController.appBarState == AppBarStateChangeListener.State.COLLAPSED) {
            updateCartIcon(toolbarController.storeResponse?.toolbarData?.collapsedState, forceUpdate)
        }
    }

    private fun updateToolbarOnScroll(recyclerView: RecyclerView) {
        val scrollY = recyclerView.computeVerticalScrollOffset()
        val visibleRange = recyclerView.computeVerticalScrollExtent()

        // The full transition takes 20% of the visible height. For example, with an extent of 2000
        // px the divisor is 400, an offset of 200 gives 0.5, and an offset of 260 gives 0.65,
        // which switches to collapsed with progress 1. Scrolling back to 240 gives 0.6, which
        // expands again with progress 0.6.
        val transitionFactor = scrollY / (visibleRange * 0.2f)

        // Once collapsed, the toolbar stays collapsed until the factor drops below the threshold again
        val progress = if (isToolbarCollapsed) {
            if (transitionFactor < 0.65f) {
                isToolbarCollapsed = false
                transitionFactor.coerceIn(0f, 1f)
            } else 1f
        } else {
            if (transitionFactor >= 0.65f) {
                isToolbarCollapsed = true
                1f
            } else transitionFactor.coerceIn(0f, 1f)
        }

        val toolbarData = toolbarController.storeResponse?.toolbarData

        // Progress is exactly 1 only on the collapsed path. State changes are written to the
        // shared interactor, and updateToolbar is called only on a real transition, not on every
        // scroll tick.
        if (progress == 1f) {
            if (toolbarController.appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                toolbarController.appBarState = AppBarStateChangeListener.State.COLLAPSED
                updateToolbar(toolbarController.storeResponse?.toolbarData)
            }
        } else {
            if (toolbarController.appBarState != AppBarStateChangeListener.State.EXPANDED) {
                toolbarController.appBarState = AppBarStateChangeListener.State.EXPANDED
                updateToolbar(toolbarController.storeResponse?.toolbarData)
            }
        }

        // The target color comes from the bgColor of whichever state was just set; null, or a
        // missing context, falls back to endToolbarColor.
        val hangingColor = if (toolbarController.appBarState == AppBarStateChangeListener.State.COLLAPSED) {
            context?.let {
                ZViewUtils2.getColor(it, toolbarData?.collapsedState?.bgColor)
            }
        } else {
            context?.let {
                ZViewUtils2.getColor(it, toolbarData?.expandedState?.bgColor)
            }
        }

        // Progress 0 gives startToolbarColor, 0.5 the midpoint and 1 the full target color.
        // evaluate returns Any, so the result is cast to Int.
        val newColor = argbEvaluator.evaluate(progress, startToolbarColor, hangingColor ?: endToolbarColor) as Int

        binding.toolbar.setBackgroundColor(newColor)
        updateStatusBar(newColor)
        updateStatusBarAppearance()
    }

    /**
     * Calls ScrollUtils.refreshStatusBar with requireActivity(), which throws if the fragment is
     * detached.
     */
    private fun updateStatusBarAppearance() {
        if (toolbarController.appBarState == AppBarStateChangeListener.State.COLLAPSED) {
            ScrollUtils.refreshStatusBar(requireActivity())
        } else {
            ScrollUtils.refreshStatusBar(requireActivity())
        }
    }

    private fun updateSearchBar(data: CrystalToolbarStateData?) = with(binding.toolbarHeader) {
        // Missing search container values fall back to colorSurface background, colorSearchStroke
        // stroke, a 24 dp corner radius and a 1 dp stroke.
        searchCard.setCardBackgroundColor(context?.let { ZViewUtils2.resolveColor(it, data?.searchContainer?.backgroundColor) } ?:
        ContextCompat.getColor(requireContext(), ColorRes.colorSurface))

        searchCard.strokeColor = context?.let { ZViewUtils2.resolveColor(it, data?.searchContainer?.border?.strokeColor) } ?:
                ContextCompat.getColor(requireContext(), ColorRes.colorSearchStroke)
        searchCard.radius = ZViewUtils2.dpToPxFloat(data?.searchContainer?.border?.cornerRadius ?: 24f)

        searchCard.strokeWidth = ZViewUtils2.dpToPx(data?.searchContainer?.border?.strokeWidth ?: 1f)

        ZViewUtils2.setIconData(searchIcon, data?.searchContainer?.prefixIcon)
    }


    /**
     * The count comes from the signed-in user's cartProductsCount, with 0 when nobody is signed
     * in. For example, 3 shows the badge "3" with filled styling, while 0 gives an empty string, a
     * hidden badge and empty styling.
     */
    private fun updateCartIcon(data: CrystalToolbarStateData?, isRefreshed: Boolean) = with(binding.toolbarHeader) {
        val cartData = data?.cartContainer
        val items = UserSession.getSignedInUser()?.cartProductsCount ?: 0

        val count = if (items > 0) items.toString() else ""

        // The badge text is compared before bindText overwrites it; reading it afterwards would
        // always match and never animate.
        val shouldAnimate = cartCountText.text.toString() != count

        // Stops any running bounce when the badge is about to be hidden.
        if (count.isBlank()) cartCountText.clearAnimation()

        cartCountText.bindText(count, isVisible = count.isNotBlank())
        context?.let { ZViewUtils2.getColor(it, cartData?.badgeState?.textColor) }?.let { cartCountText.setTextColor(it) }

        if (items > 0) {
            val imageUrl = cartData?.filledState?.image?.url

            // The remote image is used only when HeaderUtils accepts its URL; otherwise the local
            // cart drawable is tinted colorSurface.
            if (imageUrl != null && HeaderUtils.getValidUrl(imageUrl) != null) {
                ZViewUtils2.loadImage(cartIconHpiv, cartData?.filledState?.image)
            } else {
                cartIconHpiv.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.cartIcon))
                ViewUtils2.setTintRes(cartIconHpiv, ColorRes.colorSurface)
            }

            // Both colors default to colorCartFilled and are replaced only when the data's color
            // resolves.
            var cardBackgroundColor = ContextCompat.getColor(requireContext(), ColorRes.colorCartFilled)
            var strokeColor = ContextCompat.getColor(requireContext(), ColorRes.colorCartFilled)

            cardBackgroundColor = context?.let { ZViewUtils2.getColor(it, cartData?.filledState?.bgColor) } ?: cardBackgroundColor
            cartCard.setCardBackgroundColor(cardBackgroundColor)

            strokeColor = context?.let { ZViewUtils2.getColor(it, cartData?.filledState?.border?.strokeColor) } ?: strokeColor
            cartCard.strokeColor = strokeColor
            cartCard.strokeWidth = ZViewUtils2.dpToPx(cartData?.filledState?.border?.strokeWidth ?: 1f)
            cartCard.radius = ZViewUtils2.dpToPxFloat(cartData?.filledState?.border?.cornerRadius ?: 24f)

            // The badge defaults to colorAccent fill, colorSurface stroke, 1 dp width and 10 dp
            // radius.
            cartCountCard.setCardBackgroundColor(context?.let { ZViewUtils2.getColor(it, cartData?.badgeState?.bgColor) }
            ?: ContextCompat.getColor(requireContext(), ColorRes.colorAccent))
            cartCountCard.strokeColor = context?.let { ZViewUtils2.getColor(it, cartData?.badgeState?.border?.strokeColor) } ?:
            ContextCompat.getColor(requireContext(), ColorRes.colorSurface)
            cartCountCard.strokeWidth = ZViewUtils2.dpToPx(cartData?.badgeState?.border?.strokeWidth ?: 1f)
            cartCountCard.radius = ZViewUtils2.dpToPxFloat(cartData?.badgeState?.border?.cornerRadius ?: 10f)


        } else {

            val imageUrl = cartData?.emptyState?.image?.url

            if (imageUrl != null && HeaderUtils.getValidUrl(imageUrl) != null) {
                // An empty cart with no valid image falls back to the local drawable tinted
                // colorAccent.
                ZViewUtils2.loadImage(cartIconHpiv, cartData?.emptyState?.image)
            } else {
                cartIconHpiv.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.cartIcon))
                ViewUtils2.setTintRes(cartIconHpiv, ColorRes.colorAccent)
            }

            // Empty state defaults are colorSurface fill, colorBase stroke, 1 dp width and 24 dp
            // radius.
            cartCard.setCardBackgroundColor(context?.let { ZViewUtils2.getColor(it, cartData?.emptyState?.bgColor) }
                ?: ContextCompat.getColor(requireContext(), ColorRes.colorSurface))
            cartCard.strokeColor = context?.let { ZViewUtils2.getColor(it, cartData?.emptyState?.border?.strokeColor) } ?:
            ContextCompat.getColor(requireContext(), ColorRes.colorBase)
            cartCard.strokeWidth = ZViewUtils2.dpToPx(cartData?.emptyState?.border?.strokeWidth ?: 1f)
            cartCard.radius = ZViewUtils2.dpToPxFloat(cartData?.emptyState?.border?.cornerRadius ?: 24f)
        }

        // Animates only when the caller allowed it, the badge is visible, its text changed and the
        // activity is alive. Posting lets the new text be laid out before the bounce starts.
        if (isRefreshed && count.isNotBlank() && shouldAnimate && isActivityAlive()) {
            cartCountText.post { animateCart(cartCountText) }
        }
    }

    private fun updateStatusBar(color: Int) {
        // The activity may be null here; the call passes it through as is.
        ScrollUtils.setStatusBarColor(activity, color)
    }


    private fun scrollToPosition(position: Int) {
        // A position of -1 means no scroll target. The scroll is posted so it runs after work
        // already queued on the view, such as a layout for a newly submitted list.
        if (position == -1) return
        binding.recyclerView.post {
            binding.recyclerView.smoothScrollToPosition(position)
        }
    }


    private fun onResultReceived(result: Bundle?) {
        // The key must match the one the sender puts in the result Bundle; without a CTAAction
        // under it, nothing happens.
        val actionData = result?.getParcelable<CTAAction>("bs_hp_generic_input_data_key")

        actionData?.let {
            viewModel.handleAction(it)
        }
    }

    private fun registerResultListener() {
        // Registered on childFragmentManager, so only results set by child fragments under this
        // request key arrive here, and only while this fragment's lifecycle is active.
        childFragmentManager.setFragmentResultListener("bs_hp_generic_input_request_key", this) { _, result ->
            onResultReceived(result)
        }
    }

    private fun onWidgetScrolled(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition()

        // Null covers a layout manager that is not linear; -1 means there are no visible items.
        if (firstVisiblePosition == null || firstVisiblePosition == -1) return

        // The adapter index selects the entry in configList, and its own position field is what
        // FAB configs are matched against. For example, the first visible index 4 with a config
        // whose position is 7 selects the FAB config with position 7.
        val firstWidgetRenderPosition = viewModel.configList?.get(firstVisiblePosition)?.position

        // Only a match that is an HpText5WidgetConfig is applied; any other type, or no match,
        // leaves the FAB config unchanged.
        val fabConfig = viewModel.fabConfigList.find { it.position == firstWidgetRenderPosition } as? HpText5WidgetConfig

        if (fabConfig != null) { viewModel.updateFabConfig(fabConfig) }
    }


}
