/*
 * Shows a quick-links detail screen: a collapsing app bar header over a vertical list of widgets
 * fed by HPQLDetailVM, plus an optional bottom call-to-action button. onViewCreated takes the
 * activity-scoped view model, restores the screen source from the arguments and resumes it, then
 * wires the list, the click listeners, the LiveData observers and the toolbar. From then on the
 * observers push sections into the adapter and push toolbar, cart and button data into the views.
 * The app bar offset listener records EXPANDED or COLLAPSED in viewModel.interactor.appBarState
 * and rebinds the toolbar whenever that state changes. It also blends the toolbar colour by scroll
 * fraction, and both toolbar states share one cart-badge binder driven by the signed-in user's
 * cart count.
 */
package com.elsavo.app.v2.quicklinksdetail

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
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.text.parseColorOrNull
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.elsavo.app.AppAnimations
import com.elsavo.app.ColorRes
import com.elsavo.app.DrawableIds
import com.elsavo.app.databinding.HpqlDetailBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.setTintRes
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.CartContainer
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.QuickLinksToolbarData
import com.elsavo.app.v2.beans.SearchContainer
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.utilities.validOrNull
import app.elsavo.utilities.DampedCosineInterpolator as BounceInterpolator2
import app.paging.EndlessScrollListener
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ArgbEvaluator
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.bindImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData

class HPQLDetailFragment : BaseHPFragment() {

    /**
     * Assigned in onViewCreated; anything that can run earlier must check isInitialized first, as
     * onMessageUpdated does.
     */
    private lateinit var viewModel: HPQLDetailVM
    /**
     * Assigned in onCreateView and read by every binder below, so those binders may only run while
     * a view exists.
     */
    private lateinit var binding: HpqlDetailBinding

    /**
     * Must not run before onViewCreated, because it reads the lateinit viewModel without checking
     * it.
     */
    override fun onProductUpdated(product: ProductV2) {
        viewModel.updateProduct(product)
    }

    /**
     * Both the adapter and the layout manager are lazy single instances, so setupRecyclerView and
     * the endless-scroll listener share the same layout manager.
     */
    private val adapter: HPWidgetAdapter by lazy { HPWidgetAdapter() }
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private val argbEvaluator: ArgbEvaluator by lazy {
        ArgbEvaluator()
    }

    /**
     * Read once when the fragment is constructed: expandedBgColor is where the toolbar colour
     * blend starts, and collapsedBgColor is the end colour used when the current state's bgColor
     * does not resolve.
     */
    private var expandedBgColor: Int = ResourceUtils.getColor(ColorRes.surface)
    private var collapsedBgColor: Int = ResourceUtils.getColor(ColorRes.toolbarBackground)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HpqlDetailBinding.inflate(inflateWithTheme(inflater), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This removal pairs with the add in setupClickListeners, so each created view has exactly
        // one listener on its own app bar.
        binding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the same view model instance outlives this fragment's view
        // and is shared with anything else that requests it from that activity.
        viewModel = ViewModelProvider(requireActivity())[HPQLDetailVM::class.java]
        // The screen source comes from the arguments before resume, and the list is set up before
        // the observers, so the adapter is attached when the first sections arrive.
        viewModel.restoreScreenSource(arguments)
        viewModel.resume()
        setupRecyclerView()
        setupClickListeners()
        setupObservers()
        setupToolbar()
    }

    private fun setupToolbar() {
        setupToolbar(binding.toolbar)
    }

    private fun setupClickListeners() {
        binding.toolbarLayout.backHiv.setOnClickListener { activity?.finish() }
        binding.toolbarLayout.searchMcv.setOnClickListener { viewModel.onSearchClick() }
        binding.toolbarLayout.cartMcv.setOnClickListener { viewModel.onCartClick() }
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            setLayoutManager(this@HPQLDetailFragment.layoutManager)
            adapter = this@HPQLDetailFragment.adapter
            // Marks that more pages exist before the scroll listener is attached and can ask for
            // any.
            viewModel.setHasMorePages(true)
            addOnScrollListener(object : EndlessScrollListener(this@HPQLDetailFragment.layoutManager) {
                override fun onLoadMore(currentPage: Int) {
                    // The page number comes from EndlessScrollListener and is passed straight to
                    // the view model.
                    viewModel.getPageData(currentPage)
                }
            })
        }
    }

    override fun <DATA : Parcelable?> onRetryAction(requestType: String, data: DATA) {
        // Any retry, whatever its type, resumes the view model.
        viewModel.resume()
    }

    override fun onMessageUpdated(message: String?) {
        // Another screen asked the open screens to refresh; this can come before onViewCreated has
        // assigned the view model, hence the check.
        if (::viewModel.isInitialized) viewModel.onResume()
    }

    private fun setupObservers() {
        observeViewModel(viewModel)

        viewModel.toastEvent.observe(viewLifecycleOwner) {
            showToast(it)
        }

        // API errors go to the base class's retry handling with an empty Bundle as the payload.
        viewModel.apiErrorEvent.observe(viewLifecycleOwner) { error: HPError? ->
            handleRetryableError(Bundle(), error)
        }

        // The inline loader follows loadingLiveData, while loadingEvent separately drives the
        // modal dialog below.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            binding.loaderView.visibility = it.toVisibility()
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            showError(it)
        }

        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            when {
                // When loadingDialog is null, neither showing nor dismissing does anything.
                it -> loadingDialog?.show()
                else -> loadingDialog?.dismiss()
            }
        }

        viewModel.sectionsLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.toolbarLiveData.observe(viewLifecycleOwner) {
            // Reads the app bar state at delivery time, so new toolbar data is bound for whichever
            // state the offset listener last recorded.
            updateToolbar(it, viewModel.interactor.appBarState)
        }

        viewModel.ctaLiveData.observe(viewLifecycleOwner) {
            updateBottomCta(it)
        }

        viewModel.redirectionEvent.observe(viewLifecycleOwner) {
            RedirectionController.redirectActionFromFragment(this, it)
        }

        viewModel.paginationLiveData.observe(viewLifecycleOwner) {
            // The emitted boolean becomes bindCartViews' pagination flag, and that flag is what
            // lets the cart badge bounce.
            updateCartForAppBarState(it)
        }

        viewModel.popupEvent.observe(viewLifecycleOwner) {
            it?.let {
                // The popup is serialised to JSON and opened as a redirection action of a fixed
                // type.
                val ra = RedirectionController.RedirectionAction(
                        "UNIVERSAL_LIST_BOTTOM_SHEET",
                        JsonUtils.toJson(it)
                    )
                RedirectionController.redirectActionFromFragment(this, ra)
            }
        }
    }

    /**
     * A null CTA hides the whole container; a non-null CTA shows the container and the button.
     * Text colour falls back to the button's current colour when the hex is missing or
     * unparseable, and an unparseable background leaves the old background in place. Each call
     * replaces the click listener with one bound to this CTA's action.
     */
    private fun updateBottomCta(cta: CTA?) {
        cta?.let {
            binding.ctaContainer.visibility = true.toVisibility()
            binding.ctaButton.visibility = true.toVisibility()
            binding.ctaButton.text = it.text
            binding.ctaButton.setTextColor(parseColorOr(it.textColor, binding.ctaButton.currentTextColor))
            it.bgColor.parseColorOrNull()?.let { c -> binding.ctaButton.setBackgroundColor(c) }
            // The tree's CTA carries no corner radius, so the corners stay square.
            binding.ctaButton.cornerRadius = 0
            binding.ctaButton.setOnClickListener { _ -> viewModel.onCtaClick(it.action) }
        } ?: run {
            binding.ctaContainer.visibility = false.toVisibility()
        }
    }

    /**
     * Only the two settled states are handled; in any other state the cart views are left as they
     * are.
     */
    private fun updateCartForAppBarState(pagination: Boolean) {
        val appBarState = viewModel.interactor.appBarState
        if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
            bindCartViews(
                viewModel.interactor.quickLinksResponse?.toolbarData?.expandedState?.cartContainer,
                binding.toolbarLayout.cartCountHitv,
                binding.toolbarLayout.cartIconHpiv,
                binding.toolbarLayout.cartMcv,
                binding.toolbarLayout.cartCountMcv,
                pagination
            )
        } else if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
            bindCartViews(
                viewModel.interactor.quickLinksResponse?.toolbarData?.collapsedState?.cartContainer,
                binding.toolbarLayout.cartCountHitv,
                binding.toolbarLayout.cartIconHpiv,
                binding.toolbarLayout.cartMcv,
                binding.toolbarLayout.cartCountMcv,
                pagination
            )
        }
    }

    private fun updateToolbar(
        toolbarData: QuickLinksToolbarData?,
        appBarState: AppBarStateChangeListener.State
    ) {
        // Null toolbar data leaves the toolbar exactly as it was, including its visibility.
        if (toolbarData == null) return
        binding.toolbar.visibility = true.toVisibility()
        // The tree's QuickLinksStateData carries no height, so the app bar keeps its layout's
        // height in both states.
        if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
            // Any state other than EXPANDED or COLLAPSED binds nothing.
            bindExpandedToolbar(toolbarData)
        } else if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
            bindCollapsedToolbar(toolbarData)
        }
    }

    private fun bindExpandedToolbar(toolbarData: QuickLinksToolbarData?) {
        binding.headerLayout.backgroundImage.bindImage(toolbarData?.expandedState?.bgImage)
        // Sizes are in dp with per-axis defaults. For example, width 120 and a null height give
        // dpToPx(120) by MATCH_PARENT here; the foreground image below defaults its height to
        // WRAP_CONTENT instead.
        toolbarData?.expandedState?.bgImage?.let { image ->
            binding.headerLayout.backgroundImage.layoutParams =
                FrameLayout.LayoutParams(
                    image.width
                        ?.let { dp -> dpToPx(dp) } ?: ViewGroup.LayoutParams.MATCH_PARENT,
                    image.height
                        ?.let { dp -> dpToPx(dp) } ?: ViewGroup.LayoutParams.MATCH_PARENT
                )
        }

        // In the expanded state the header shows the title and subtitle, so the toolbar's own
        // title is hidden.
        binding.toolbarLayout.titleTv.visibility = View.GONE

        binding.headerLayout.foregroundImage.bindImage(toolbarData?.expandedState?.foregroundImage)
        toolbarData?.expandedState?.foregroundImage?.let { image ->
            val foregroundParams = LinearLayoutCompat.LayoutParams(
                image.width
                    ?.let { dp -> dpToPx(dp) } ?: ViewGroup.LayoutParams.MATCH_PARENT,
                image.height
                    ?.let { dp -> dpToPx(dp) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Anchors the foreground image to the bottom of its LinearLayoutCompat parent.
            foregroundParams.gravity = Gravity.BOTTOM
            binding.headerLayout.foregroundImage.layoutParams = foregroundParams
        }
        binding.headerLayout.titleTv.setTextData(
            ZTextData.create(
                42,
                toolbarData?.expandedState?.title
            )
        )
        binding.headerLayout.subtitleTv.setTextData(
            ZTextData.create(
                23,
                toolbarData?.expandedState?.subtitle
            )
        )

        // A missing or unparseable back-icon colour falls back to white, and the same rule applies
        // in the collapsed binder.
        binding.toolbarLayout.backHiv.setColorFilter(parseColorOr(
            toolbarData?.expandedState?.backIconColor?.validOrNull(), Color.WHITE)
        )
        bindSearchContainer(toolbarData?.expandedState?.searchContainer)

        // Passing false means that rebinding on a state change never bounces the badge; only
        // pagination updates can.
        bindCartViews(
            toolbarData?.expandedState?.cartContainer,
            binding.toolbarLayout.cartCountHitv,
            binding.toolbarLayout.cartIconHpiv,
            binding.toolbarLayout.cartMcv,
            binding.toolbarLayout.cartCountMcv,
            false
        )
    }

    private fun bindCollapsedToolbar(toolbarData: QuickLinksToolbarData?) {
        binding.toolbarLayout.titleTv.setTextData(
            ZTextData.create(
                42,
                toolbarData?.collapsedState?.title
            )
        )

        binding.toolbarLayout.backHiv.setColorFilter(parseColorOr(
            toolbarData?.collapsedState?.backIconColor?.validOrNull(), Color.WHITE)
        )

        bindSearchContainer(toolbarData?.collapsedState?.searchContainer)

        bindCartViews(
            toolbarData?.collapsedState?.cartContainer,
            binding.toolbarLayout.cartCountHitv,
            binding.toolbarLayout.cartIconHpiv,
            binding.toolbarLayout.cartMcv,
            binding.toolbarLayout.cartCountMcv,
            false
        )
    }

    /**
     * The search card is shown only when a container is present. Its styling is still applied when
     * it is hidden, using the defaults: surface background, stroke colour, 24dp radius and 1dp
     * stroke.
     */
    private fun bindSearchContainer(searchContainer: SearchContainer?) {
        if (searchContainer != null) {
            binding.toolbarLayout.searchMcv.visibility = true.toVisibility()
        } else {
            binding.toolbarLayout.searchMcv.visibility = false.toVisibility()
        }
        binding.toolbarLayout.searchMcv.apply {
            setCardBackgroundColor(
                this@HPQLDetailFragment.context?.resolveColor(searchContainer?.backgroundColor)
                    ?: ContextCompat.getColor(requireContext(), ColorRes.surface)
            )
            strokeColor = this@HPQLDetailFragment.context?.resolveColor(searchContainer?.border?.strokeColor)
                ?: ContextCompat.getColor(requireContext(), ColorRes.stroke)
            // Defaults: a 24dp corner radius, and 1dp for the stroke width.
            radius = dpToPxFloat(searchContainer?.border?.cornerRadius ?: 24f)
            strokeWidth = dpToPx(searchContainer?.border?.strokeWidth ?: 1f)
        }
        binding.toolbarLayout.searchIcon.setIconData(searchContainer?.prefixIcon)
    }

    /**
     * cartbg is the count text, cf the cart icon, cc the cart card and ct the badge card. The
     * count comes from the signed-in user and is 0 when there is none. For example, a count of 3
     * gives "3" and the filled styling, while 0 gives "" and the empty styling.
     */
    private fun bindCartViews(
        cartContainer: CartContainer?,
        cartbg: HPIconTextView,
        cf: HPImageView,
        cc: MaterialCardView,
        ct: MaterialCardView,
        pagination: Boolean
    ) {
        // decide the cart state based on user session and populate
        val userSessionResponse = UserSession.getSignedInUser()
        val cartCount = userSessionResponse?.cartProductsCount ?: 0
        val count = if (cartCount > 0) cartCount.toString() else ""
        // Compared before bindText overwrites the text. For example, a badge showing "2" with a
        // new count of 3 counts as changed, and that change is what the bounce check needs.
        val cartCountChanged = cartbg.text.toString() != count
        // Stops any running bounce once the badge has nothing to show.
        if (count.isBlank()) cartbg.clearAnimation()
        cartbg.bindText(count, count.isNotBlank())
        context?.resolveColor(cartContainer?.badgeState?.textColor)?.let { cartbg.setTextColor(it) }
        if (cartCount > 0) {
            // filled state
            val url = cartContainer?.filledState?.image?.url?.validOrNull()
            // Without a valid image URL the built-in cart drawable is used. It is tinted with the
            // surface colour in the filled state and with the accent colour in the empty state.
            if (url == null) {
                cf.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), DrawableIds.cartIcon)
                )
                cf.setTintRes(ColorRes.surface)
            } else {
                cf.bindImage(cartContainer?.filledState?.image)
            }
            val filledColor = ContextCompat.getColor(requireContext(), ColorRes.colorCartFilled)
            // Both card and stroke colour start as colorCartFilled, and each is overridden only if
            // the container's colour resolves. The defaults are a 1dp stroke and a 24dp radius for
            // the card, and a 10dp radius for the badge.
            var cardColor = filledColor
            var strokeColor = ContextCompat.getColor(requireContext(), ColorRes.colorCartFilled)
            context?.resolveColor(cartContainer?.filledState?.bgColor)?.let {
                cardColor = it
            }
            cc.setCardBackgroundColor(cardColor)
            context?.resolveColor(cartContainer?.filledState?.border?.strokeColor)?.let {
                strokeColor = it
            }
            cc.strokeColor = strokeColor
            cc.strokeWidth = dpToPx(cartContainer?.filledState?.border?.strokeWidth ?: 1f)
            cc.radius = dpToPxFloat(cartContainer?.filledState?.border?.cornerRadius ?: 24f)
            ct.setCardBackgroundColor(
                context?.resolveColor(cartContainer?.badgeState?.bgColor)
                    ?: ContextCompat.getColor(requireContext(), ColorRes.colorAccent)
            )
            ct.strokeColor = context?.resolveColor(cartContainer?.badgeState?.border?.strokeColor)
                ?: ContextCompat.getColor(requireContext(), ColorRes.surface)
            ct.strokeWidth = dpToPx(cartContainer?.badgeState?.border?.strokeWidth ?: 1f)
            ct.radius = dpToPxFloat(cartContainer?.badgeState?.border?.cornerRadius ?: 10f)
        } else {
            // cart empty state
            val url = cartContainer?.emptyState?.image?.url?.validOrNull()
            if (url == null) {
                cf.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), DrawableIds.cartIcon)
                )
                cf.setTintRes(ColorRes.colorAccent)
            } else {
                cf.bindImage(cartContainer?.emptyState?.image)
            }
            // The empty state falls back to surface and stroke colours with the same 1dp and 24dp
            // defaults as the filled card.
            cc.setCardBackgroundColor(
                context?.resolveColor(cartContainer?.emptyState?.bgColor)
                    ?: ContextCompat.getColor(requireContext(), ColorRes.surface)
            )
            cc.strokeColor = context?.resolveColor(cartContainer?.emptyState?.border?.strokeColor)
                ?: ContextCompat.getColor(requireContext(), ColorRes.stroke)
            cc.strokeWidth = dpToPx(cartContainer?.emptyState?.border?.strokeWidth ?: 1f)
            cc.radius = dpToPxFloat(cartContainer?.emptyState?.border?.cornerRadius ?: 24f)
        }
        // The bounce needs all four conditions: a pagination update, a non-empty count, a count
        // that changed, and a live activity. It is posted to cartbg's queue rather than started in
        // place.
        if (pagination && count.isNotBlank() && cartCountChanged && isActivityAlive()) {
            cartbg.post {
                try {
                    cartbg.startAnimation(bounceAnimation)
                } catch (e: Exception) {
                    e.cause?.let { ElsaVoManager.logError(it) }
                }
            }
        }
        // Visibility depends only on whether a container was given; the styling above has already
        // run with defaults either way.
        if (cartContainer != null) {
            cc.visibility = true.toVisibility()
            ct.visibility = true.toVisibility()
        } else {
            cc.visibility = false.toVisibility()
            ct.visibility = false.toVisibility()
        }
    }

    /**
     * A single Animation, built on first use, is shared by every bounce.
     */
    private val bounceAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(activity, AppAnimations.cartBounce).apply {
            val bI = BounceInterpolator2(0.4, 20.0)
            interpolator = bI
        }
    }

    /**
     * The offset is the fraction of the scroll range used. For example, a range of 300 with
     * verticalOffset -150 gives 0.5, which counts as EXPANDED, while -300 gives 1 and counts as
     * COLLAPSED. A zero range gives 0, so an app bar that cannot scroll counts as expanded.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        // fraction of the scroll range used up: 1 means fully collapsed
        val totalScrollRange = appBarLayout.totalScrollRange
        val offset = if (totalScrollRange == 0) 0f else kotlin.math.abs(verticalOffset) / totalScrollRange.toFloat()
        if (offset == 1f) {
            // Checking the stored state first means updateToolbar runs only on a transition, not
            // on every pixel scrolled.
            if (viewModel.interactor.appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                viewModel.interactor.appBarState = AppBarStateChangeListener.State.COLLAPSED
                updateToolbar(viewModel.interactor.quickLinksResponse?.toolbarData, viewModel.interactor.appBarState)
            }
        } else {
            if (viewModel.interactor.appBarState != AppBarStateChangeListener.State.EXPANDED) {
                viewModel.interactor.appBarState = AppBarStateChangeListener.State.EXPANDED
                updateToolbar(viewModel.interactor.quickLinksResponse?.toolbarData, viewModel.interactor.appBarState)
            }
        }

        val toolbarData = viewModel.interactor.quickLinksResponse?.toolbarData
        // The target is the current state's bgColor. While expanded, the blend therefore heads
        // toward the expanded state's colour when that colour resolves.
        val targetBgColor: Int? =
            if (viewModel.interactor.appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                context?.resolveColor(toolbarData?.collapsedState?.bgColor)
            } else {
                context?.resolveColor(toolbarData?.expandedState?.bgColor)
            }

        // The blend runs from expandedBgColor at offset 0 to the target at offset 1, so 0.5 gives
        // the halfway colour; a target that does not resolve is replaced by collapsedBgColor.
        val evaluate = argbEvaluator.evaluate(offset, expandedBgColor, targetBgColor ?: collapsedBgColor) as Int
        binding.toolbar.setBackgroundColor(evaluate)
    }
}

/** The colour a hex string names, or the fallback when it is missing or no colour. */
private fun parseColorOr(hex: String?, fallback: Int): Int =
    hex?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: fallback
