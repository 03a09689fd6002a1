/*
 * Binds a NestedListData into a horizontally scrolling nested list. Items go through a lazily
 * built ViewRendererAdapter into a RecyclerView cast to Container, and the title, subtitle,
 * shimmer, images, bottom tag, edge gradients, background and scroll indicator are styled around
 * it. On each bind the adapter is cleared, a layout manager is reused or rebuilt from the data's
 * layout flags, and the new items are loaded; a scroll to the requested position is posted
 * afterwards. currentData is shared state: spacing, touch and tag callbacks, tracking, shimmer
 * colours and window attach and detach all read it, so they follow the latest bind. The public
 * add, insert and remove helpers change the adapter directly and return its item list.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.animation.AnimatorInflater
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.AnimatedShimmerFrameLayout
import com.facebook.shimmer.Shimmer
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.ShimmerData
import com.zomato.ui.atomiclib.data.SnippetBorderGradientConfigData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.HorizontalScrollIndicator
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.CenterSmoothScroller
import com.zomato.ui.atomiclib.utils.ScrollAlignment
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getPreDefinedGradientByOrientation
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.ViewRendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer
import com.zomato.ui.atomiclib.utils.rv.data.NestedListData
import com.zomato.ui.atomiclib.utils.rv.data.PagingUtils
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerScrollStateHelper
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachmentListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.TypedDataHolder
import com.zomato.ui.atomiclib.utils.setBorderColors
import com.zomato.ui.atomiclib.utils.setBorderWidth
import com.zomato.ui.atomiclib.utils.setBottomCornerRadius
import com.zomato.ui.atomiclib.utils.setCornerRadii
import com.zomato.ui.atomiclib.utils.setGone
import com.zomato.ui.atomiclib.utils.setImageSize
import com.zomato.ui.atomiclib.utils.setLayoutHeight
import com.zomato.ui.atomiclib.utils.setLayoutMargins
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTopCornerRadius
import com.zomato.ui.atomiclib.utils.setTrackedClickListener
import com.zomato.ui.atomiclib.utils.video.toro.CacheManager
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.snippet.core.R

/**
 * Each mutation helper and bind works on the one adapter from getAdapter(). recyclerView is cast
 * to Container in several places, so the layout must give a Container for R.id.recycler_view or
 * the cast throws.
 */
open class HorizontalListViewHolder(
    itemView: View,
    private val items: MutableList<in BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>>,
    config: TypedDataHolder<NestedSnippetContainer>? = null,
    private val listener: HorizontalListVR.HorizontalListListener? = null,
) : RecyclerView.ViewHolder(itemView), WindowAttachmentListener {
    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_view)
    private val titleText = itemView.findViewById<StaticTextView>(R.id.title)
    private val shimmerLayout = itemView.findViewById<AnimatedShimmerFrameLayout>(R.id.title_shimmer)
    private val titleImage = itemView.findViewById<ZRoundedImageView>(R.id.title_image)
    private val subtitleText = itemView.findViewById<StaticTextView>(R.id.subtitle)
    private val leftImage = itemView.findViewById<ZRoundedImageView>(R.id.image)
    private val lottieView = itemView.findViewById<ZLottieAnimationView>(R.id.lottie)
    private val leftBackground = itemView.findViewById<View>(R.id.left_gradient)
    private val rightBackground = itemView.findViewById<View>(R.id.right_gradient)
    private val scrollIndicator = itemView.findViewById<HorizontalScrollIndicator>(R.id.scroll_indicator)
    /**
     * Nullable because a layout may lack R.id.bottom_tag; every tag step is skipped when it is
     * null.
     */
    private val tagView = itemView.findViewById<ZTag?>(R.id.bottom_tag)

    private val backgroundView = itemView.findViewById<View>(R.id.root_container)
    private val footerText = itemView.findViewById<StaticTextView>(R.id.footer_text)
    /**
     * Already in pixels, and toPixels uses it as the border width when a gradient config gives no
     * width.
     */
    private val horizontalPadding = AtomicLibInit.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
    private val defaultRadius = AtomicLibInit.getDimensionPixelSize(R.dimen.sushi_corner_radius_base)

    /**
     * Maps horizontal scroll position to a 0–100 value for the indicator. For example, an offset
     * of 300 with scroll range 1300 and extent 300 gives a range of 1000, so the progress is 30.
     */
    private val scrollProgressListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val offset = recyclerView.computeHorizontalScrollOffset()
            val range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
            val progress = (offset.toFloat() / range * 100).toInt()
            scrollIndicator.setProgress(progress)
        }
    }

    /**
     * The default decoration. Its spacing is always sushi_spacing_base, and position 0 can be
     * excluded through isFirstItemEnabled, which reads currentData at layout time.
     */
    private val itemDecoration = ItemSpacingDecoration(
        ItemSpacingProvider(
            { position -> getItemSpacing(position) },
            { position -> isFirstItemEnabled(position) }
        )
    )

    /**
     * Holds the decoration supplied by the last bound data. It may be null, and then
     * itemDecoration is used in its place.
     */
    private var scrollListener: ItemSpacingDecoration? = null

    /**
     * Tracks the current manager so bind can keep it when the type, and for staggered grids the
     * span count, still match.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * Built on first use rather than during construction, so the open createAdapter and
     * getViewRenderers run only when something first asks for the adapter.
     */
    private val adapterLazy = lazy {
        createAdapter(getViewRenderers())
    }

    /**
     * Starts with the grid manager and the default decoration, so the list can lay out before the
     * first bind picks a manager.
     */
    init {
        val container = recyclerView as Container
        layoutManager = createSpanLayoutManager()
        container.layoutManager = layoutManager
        container.addItemDecoration(itemDecoration)
        container.setCacheManager(CacheManager.DEFAULT)
        container.setPlayerSelector(PlayerSelector.defaultSelector())
        (recyclerView as Container).addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            private var startX = 0f
            private var startY = 0f
            private var isHorizontalSwipe = false
            private var isTap = false

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = e.x
                        startY = e.y
                        isHorizontalSwipe = false
                        isTap = false
                    }

                    MotionEvent.ACTION_UP -> {
                        val deltaX = Math.abs(e.x - startX)
                        val deltaY = Math.abs(e.y - startY)
                        isHorizontalSwipe = deltaX > deltaY
                        isTap = deltaX == deltaY || (deltaX < 2f && deltaY < 2f)
                        if (isHorizontalSwipe || isTap) {
                            listener?.onHorizontalRVItemInteraction(currentData?.id, currentData)
                        }
                    }
                }
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
        // Set up once per holder. The click lambdas read currentData when they run, so they always
        // use the latest bind.
        tagView?.let { tag ->
            tag.setTrackedClickListener({ getTrackingData() }, { view -> onBottomTagClicked(view) })
            tag.stateListAnimator = AnimatorInflater.loadStateListAnimator(tag.context, R.animator.tag_state_animator)
            tag.compoundDrawablePadding = getDimensionPixelOffset(tag.context, R.dimen.tag_drawable_padding)
        }
    }

    protected fun getAdapter(): ViewRendererAdapter = adapterLazy.value

    /**
     * Returns the adapter's item list after the removal, so callers can sync their own copy.
     */
    fun removeItemAt(position: Int): List<RecyclerItemData> {
        getAdapter().removeItem(position)
        return getAdapter().getItems()
    }

    fun insertItemAt(position: Int, item: RecyclerItemData) {
        getAdapter().addItem(item, position)
    }

    /**
     * A null position appends: with 4 items the index is 4. The updated list is returned.
     */
    fun addItem(itemData: RecyclerItemData, position: Int?): List<RecyclerItemData> {
        val index = position ?: getAdapter().itemCount
        getAdapter().addItem(itemData, index)
        return getAdapter().getItems()
    }

    fun addItems(itemData: List<RecyclerItemData>, position: Int?): List<RecyclerItemData> {
        val index = position ?: getAdapter().itemCount
        getAdapter().addItems(itemData, index)
        return getAdapter().getItems()
    }

    /**
     * Not called from bind, so callers set the footer separately. The colour comes from the
     * footer_text_color theme attribute.
     */
    fun bindFooter(data: TextData?) {
        val footerConfig = ZTextData.create(12, data, colorAttr = R.attr.footer_text_color)

        footerText.setTextData(footerConfig)
    }

    /**
     * currentData is set first because the spacing, item-provider and touch callbacks read it
     * during this bind. Clearing the adapter before the items are added back makes a rebind
     * replace the list instead of appending to it.
     */
    open fun bind(data: NestedListData) {
        currentData = data

        // A null flag counts as false.
        getAdapter().spaceFirstItem = (data.spaceFirstItem ?: false)

        getDataHolderHelper(data)

        refreshAdapter()

        // The previous data's decoration is removed before the new one is taken, so a recycled
        // holder does not keep a stale decoration.
        scrollListener?.let { recyclerView.removeItemDecoration(it) }
        scrollListener = data.itemDecoration
        (backgroundView as? ViewGroup)?.clipChildren = data.clipChildren

        // With a border config, both edge overlays get a gradient, the given or default base
        // corner radius and a border, and are shown. Without one, both are hidden.
        val bgConfig = data.borderGradientConfig
        if (bgConfig != null) {
            leftBackground.apply {
                this.background =
                    bgConfig.leftGradient?.buildDrawable(context) ?: getPreDefinedGradientByOrientation(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        context
                    )
                setTopCornerRadius(data.topRadius ?: defaultRadius.toFloat(), 0)
                setBottomCornerRadius(data.bottomRadius ?: defaultRadius.toFloat(), null)
                applyBorderGradient(this, bgConfig)
                visibility = View.VISIBLE
            }
            rightBackground.apply {
                this.background =
                    bgConfig.rightGradient?.buildDrawable(context) ?: getPreDefinedGradientByOrientation(
                        GradientDrawable.Orientation.RIGHT_LEFT,
                        context
                    )
                setTopCornerRadius(data.topRadius ?: defaultRadius.toFloat(), 0)
                setBottomCornerRadius(data.bottomRadius ?: defaultRadius.toFloat(), null)
                applyBorderGradient(this, bgConfig)
                visibility = View.VISIBLE
            }
        } else {
            leftBackground.visibility = View.GONE
            rightBackground.visibility = View.GONE
        }

        when {
            data.isStaggeredLayout -> {
                val currentLayoutManager = layoutManager
                if (currentLayoutManager !is StaggeredGridLayoutManager || currentLayoutManager.spanCount != data.spanCount) {
                    layoutManager = createStaggeredLayoutManager(data.spanCount)
                }
            }

            data.isFlexboxLayout -> {
                if (layoutManager !is FlexboxLayoutManager) {
                    layoutManager = createFlexboxLayoutManager()
                }
            }

            else -> {
                if (layoutManager !is SpanLayoutConfigGridLayoutManager) {
                    layoutManager = createSpanLayoutManager()
                }
            }
        }

        // Precedence is gradient, then bgConfig, then hex colour. Otherwise the background is
        // cleared so a recycled view does not keep the old one.
        backgroundView.apply {
            when {
                data.bgGradient != null -> background =
                    data.bgGradient!!.buildDrawable(
                        itemView.context,
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    )

                data.bgConfig != null -> {
                    val bgRadius = data.bgConfig!!
                    val topRadius = bgRadius.topRadius ?: 0f
                    val bottomRadius = bgRadius.bottomRadius ?: 0f
                    // The first four radius entries take topRadius and the last four take
                    // bottomRadius, each 0 when unset. The fill colour falls back to the primary
                    // background token.
                    setRoundedBackground(
                        getColorFromData(this.context, bgRadius.bgColor)
                            ?: AtomicLibInit.getContext().getColorFromToken(ColorToken.COLOR_BACKGROUND_PRIMARY),
                        floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius),
                    )
                }

                // The primary background token colour is passed as the default for the hex string.
                data.bgColorHex != null -> setBackgroundColor(
                    parseColorOrDefault(
                        data.bgColorHex!!,
                        AtomicLibInit.getContext().getColorFromToken(ColorToken.COLOR_BACKGROUND_PRIMARY)
                    )
                )

                else -> background = null
            }
            AccessibilityUtils.setAccessibility(this, data.accessibilityRole)
            AccessibilityUtils.setAccessibilityHeading(this, data.accessibilityHeading)
            AccessibilityUtils.setContentDescription(this, data.contentDescription?.textToRead)
        }

        // The layout manager is set before the adapter is swapped. Passing false to swapAdapter
        // keeps the existing views instead of removing and recycling them.
        val container = recyclerView as Container
        container.layoutManager = layoutManager
        container.swapAdapter(getAdapter(), false)
        container.clipToPadding = data.clipToPadding
        val adapter = getAdapter()
        // A null item list adds nothing, which leaves the adapter empty after the earlier clear.
        adapter.addItems(data.getHorizontalListItems() ?: ArrayList())

        when {
            // The decoration is removed before it is added, so rebinding never stacks it. A null
            // getShouldAddItemDecoration() leaves decorations as they are.
            data.shouldAddItemDecoration == true -> {
                container.removeItemDecoration(scrollListener ?: itemDecoration)
                container.addItemDecoration(scrollListener ?: itemDecoration)
                data.itemDecorationAdded = true
            }

            data.shouldAddItemDecoration == false -> {
                container.removeItemDecoration(scrollListener ?: itemDecoration)
                data.itemDecorationAdded = false
            }
        }

        // Overscroll is set on every bind, so a recycled holder never keeps the previous mode.
        if (!data.isOverScrollEnabled) {
            container.overScrollMode = View.OVER_SCROLL_NEVER
        } else {
            container.overScrollMode = View.OVER_SCROLL_ALWAYS
        }

        // Posted so the scroll runs on a later main-thread message, after this bind has attached
        // the manager and items.
        itemView.post {
            scrollToPosition(data, this@HorizontalListViewHolder, container)
        }

        container.isNestedScrollingEnabled = data.nestedScrollEnabled

        backgroundView.setLayoutHeight(data.layoutConfig)
        backgroundView.setLayoutMargins(data.layoutConfig)
        // Only "squeeze_add_remove" gives a custom animator. Any other type puts back a
        // DefaultItemAnimator if an earlier bind replaced it, and an existing default one is kept.
        val animator = createItemAnimator(data.itemAnimationType)
        if (animator != null) {
            (recyclerView as Container).itemAnimator = animator
        } else if (recyclerView.itemAnimator !is DefaultItemAnimator) {
            recyclerView.itemAnimator = DefaultItemAnimator()
        }

        // The indicator is shown only when getPagingType returns 3. A null pagingConfig yields
        // null, which is treated as disabled.
        val isPagingEnabled = data.pagingConfig?.let {
            PagingUtils.getPagingType(it) == 3
        }

        if (isPagingEnabled == true) {
            scrollIndicator.apply {
                setIndicatorColor(ThemeColors.getColorFromAttr(itemView.context, R.attr.sushi_indicator))
                setTrackColor(ContextCompat.getColor(itemView.context, R.color.sushi_white))
                setFixedSize(
                    getDimensionPixelOffset(
                        AtomicLibInit.getContext(),
                        R.dimen.sushi_indicator_width
                    ), getDimensionPixelOffset(
                        AtomicLibInit.getContext(),
                        R.dimen.sushi_indicator_height
                    )
                )
            }

            (recyclerView as Container).removeOnScrollListener(scrollProgressListener)
            (recyclerView as Container).addOnScrollListener(scrollProgressListener)
            scrollIndicator.visibility = View.VISIBLE
        } else {
            (recyclerView as Container).removeOnScrollListener(scrollProgressListener)

            scrollIndicator.visibility = View.GONE
        }

        // bindImages runs after the indicator and tag steps because it reads their visibility to
        // choose a corner radius.
        bindTitles(data)

        bindTag(data.bottomTagData)

        bindImages(data)

    }

    /**
     * The default corner radius of 12 is written into the passed TagData itself, after the tag
     * text is set and before the background is applied. With null data no radius is written.
     */
    private fun bindTag(data: TagData?) {
        tagView?.run {
            setZTagDataWithVisibility(
                ZTagData.create(data)

            )
            data?.cornerRadius = data?.cornerRadius ?: 12
            setBackgroundColorOrGradient(data)
        }
    }

    /**
     * The list is `in`-projected, so its elements read back untyped; only BindingViewRenderer
     * instances are passed to the adapter.
     */
    protected open fun createAdapter(items: MutableList<in BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>>): ViewRendererAdapter =
        ViewRendererAdapter(items.filterIsInstance<BindingViewRenderer<*, *>>())

    protected open fun getViewRenderers(): MutableList<in BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>> =
        items

    /**
     * The bottom corners of the image and lottie use the small radius when the indicator or tag is
     * visible, and the large radius otherwise.
     */
    private fun bindImages(data: NestedListData) {
        leftImage.loadImage(data.imageData)
        lottieView.setAnimationData(
            data.imageData?.animationData, 0
        )

        if (scrollIndicator.visibility == View.VISIBLE || tagView?.visibility == View.VISIBLE) {
            val smallRadius = getDimensionPixelOffset(AtomicLibInit.getContext(), R.dimen.sushi_corner_radius_small)
            leftImage.setCornerRadii(bottom = smallRadius)
            lottieView.setCornerRadii(bottom = smallRadius)
        } else {
            val baseRadius = getDimensionPixelOffset(AtomicLibInit.getContext(), R.dimen.sushi_corner_radius_large)
            leftImage.setCornerRadii(bottom = baseRadius)
            lottieView.setCornerRadii(bottom = baseRadius)
        }
    }

    /**
     * Only an explicit true shows the titles; null or false hide them. The two branches differ
     * only in the second padding dimension, which is page-side spacing with a title and base
     * corner radius without one.
     */
    private fun bindTitles(data: NestedListData) {
        if (data.shouldShowTitle == true) {
            titleImage.apply {
                loadImage(data.titleData?.prefixImage)
                setImageSize(
                    data.titleData?.prefixImage,
                    R.dimen.sushi_icon_size,
                    R.dimen.sushi_icon_size
                )
            }
            titleText.setTextData(
                ZTextData.create(
                    15,
                    data.titleData,
                    colorRes = R.color.sushi_black
                )
            )
            subtitleText.setTextData(
                ZTextData.create(
                    14,
                    data.subtitleData,
                    colorRes = R.color.sushi_grey
                )
            )

            startTitleShimmers(data)


            recyclerView.setPaddingDimens(
                R.dimen.sushi_corner_radius_base,
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_corner_radius_base,
                R.dimen.sushi_corner_radius_base
            )

        } else {
            titleImage.visibility = View.GONE
            titleText.visibility = View.GONE
            subtitleText.visibility = View.GONE

            recyclerView.setPaddingDimens(
                R.dimen.sushi_corner_radius_base,
                R.dimen.sushi_corner_radius_base,
                R.dimen.sushi_corner_radius_base,
                R.dimen.sushi_corner_radius_base
            )

        }
    }

    /**
     * Written only by bind; subclasses may read it.
     */
    protected var currentData: NestedListData? = null
        private set

    /**
     * A null or empty animation list hides the shimmer. A non-empty list without a "shimmer" entry
     * neither configures nor hides it.
     */
    private fun startTitleShimmers(data: NestedListData) {
        val animationData = data.titleData?.containerAnimations?.takeIf { it.isNotEmpty() }

        animationData?.forEach {
            if (it.containerAnimationType == "shimmer") {
                startShimmer(it)
            }
        } ?: hideShimmer()
    }

    /**
     * Only configures the shimmer; resumeShimmer on attach makes it visible and starts it.
     * Durations are in seconds and are turned into milliseconds: 2.5 becomes 2500. Without values,
     * the defaults are 3500 ms, 3 repeats and a 2000 ms delay. The base colour follows the title
     * colour and the highlight follows the ShimmerData colour, each with a resource fallback.
     */
    private fun startShimmer(data: ContainerAnimationData?) {
        data ?: return
        shimmerLayout.setShimmer(
            Shimmer.ColorHighlightBuilder().apply {
                setDuration(data.containerAnimationConfig?.duration?.let { (it * 1000).toLong() } ?: 3500L)
                setRepeatCount(data.containerAnimationConfig?.repeatCount ?: 3)
                setRepeatDelay(data.containerAnimationConfig?.repeatInterval?.let { (it * 1000).toLong() } ?: 2000L)
                setFixedWidth(getDimensionPixelOffset(AtomicLibInit.getContext(), R.dimen.shimmer_width))
                setDirection(0)
                setBaseAlpha(1f)
                setBaseColor(
                    resolveColorData(AtomicLibInit.getContext(), currentData?.titleData?.color)
                        ?: ContextCompat.getColor(AtomicLibInit.getContext(), R.color.shimmer_base_color)
                )
                setHighlightAlpha(1f)
                setHighlightColor(
                    resolveColorData(AtomicLibInit.getContext(), (data.containerAnimationData as? ShimmerData)?.color)
                        ?: ContextCompat.getColor(AtomicLibInit.getContext(), R.color.shimmer_highlight_color)
                )
            }.build()
        )
    }

    /**
     * Uses the same rule as startTitleShimmers but reads currentData, since it runs on attach
     * rather than during bind.
     */
    private fun resumeShimmer() {
        val animationData = currentData?.titleData?.containerAnimations?.takeIf { it.isNotEmpty() }

        animationData?.forEach {
            if (it.containerAnimationType == "shimmer") {
                shimmerLayout.visibility = View.VISIBLE
                shimmerLayout.showShimmer(true)
            }
        } ?: hideShimmer()
    }


    private fun hideShimmer() {
        shimmerLayout.stopShimmer()
        shimmerLayout.setGone()
    }

    open fun getHelperAdapter(): ViewRendererAdapter {
        return getAdapter()
    }

    /**
     * The payload is passed to the adapter so renderers can do a partial rebind.
     */
    fun notifyItemChanged(position: Int, payload: Any?) {
        getAdapter().notifyItemChanged(position, payload)
    }

    /**
     * Posted so the change is applied on a later main-thread message rather than during the
     * caller's frame.
     */
    fun updateSpanCount(spanCount: Int) {
        recyclerView.post { applySpanCount(spanCount) }
    }

    /**
     * Restores the scroll position saved into currentData's scrollData on detach, then restarts
     * the animations.
     */
    override fun onAttachToWindow() {
        RecyclerScrollStateHelper.restoreState(recyclerView, currentData?.scrollData)
        lottieView.resumeAnimation()
        resumeShimmer()
    }

    /**
     * Saves the scroll position so a later attach or rebind can restore it, and pauses the
     * animations while the view is off screen.
     */
    override fun onDetachFromWindow() {
        RecyclerScrollStateHelper.saveState(recyclerView, currentData?.scrollData)
        lottieView.pauseAnimation()
        hideShimmer()
    }

    /**
     * Predictive item animations are turned off on this grid. The item provider reads the holder's
     * adapter by position, so the manager always sees the current items.
     */
    protected fun createSpanLayoutManager(): SpanLayoutConfigGridLayoutManager {
        return object : SpanLayoutConfigGridLayoutManager(
            context = itemView.context,
            orientation = RecyclerView.HORIZONTAL,
            itemProvider = ItemAtPositionProvider(this@HorizontalListViewHolder)
        ) {
            override fun supportsPredictiveItemAnimations() = false
        }.apply {
            this.isItemPrefetchEnabled = true
        }
    }

    private fun createStaggeredLayoutManager(spanCount: Int): StaggeredGridLayoutManager {
        return StaggeredGridLayoutManager(
            spanCount,
            StaggeredGridLayoutManager.HORIZONTAL
        )
    }

    private fun createFlexboxLayoutManager(
        flexDirection: Int = 0,
        flexWrap: Int = 1
    ): FlexboxLayoutManager {
        return FlexboxLayoutManager(itemView.context, flexDirection, flexWrap)
    }

    private fun createItemAnimator(type: String?): RecyclerView.ItemAnimator? {
        return when (type) {
            ANIM_TYPE_SQUEEZE_ADD_REMOVE -> SqueezeItemAnimator()
            else -> null
        }
    }

    /**
     * The spacing is the same for every position; the position argument is not used.
     */
    private fun getItemSpacing(position: Int): Int {
        return recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    /**
     * Returns false only for position 0 when bound data turns first-item spacing off. Before any
     * bind, when currentData is null, it returns true.
     */
    private fun isFirstItemEnabled(position: Int): Boolean {
        if (position == 0) {
            val data = currentData
            if (data != null && !data.isFirstItemSpacingEnabled) {
                return false
            }
        }
        return true
    }

    /**
     * Only a staggered manager takes the new count. Storing it in currentData as well lets the
     * next bind's span-count check match, so the manager is not rebuilt.
     */
    private fun applySpanCount(spanCount: Int) {
        (layoutManager as? StaggeredGridLayoutManager)?.spanCount = spanCount
        currentData?.spanCount = spanCount
    }

    private fun refreshAdapter() {
        getAdapter().clear()
    }

    /**
     * Lets the grid layout manager look up adapter items by position through the holder.
     */
    class ItemAtPositionProvider(private val holder: HorizontalListViewHolder): SpanLayoutConfigGridLayoutManager.ItemProvider {
        override fun getItemAtPosition(position: Int): Any? {
            return holder.getAdapter().getItem(position)
        }
    }

    private fun onBottomTagClicked(view: View) {
        listener?.onHorizontalRVBottomTagClicked(
            currentData?.bottomTagData?.clickAction
        )
    }

    /**
     * Tracking data exists only when the bound data implements Trackable; otherwise the click is
     * handled without it.
     */
    private fun getTrackingData(): Trackable? {
        return currentData as? Trackable
    }

    private fun getDataHolderHelper(
        data: NestedListData?,
    ) {
        // A null data gives the adapter a null dataSource, replacing any earlier one.
        getAdapter().dataSource = data?.dataSource
    }

    private fun applyBorderGradient(
        view: View, bgRadius: SnippetBorderGradientConfigData
    ) {
        view.setBorderWidth(toPixels(bgRadius.gradientWidth))
        view.setBorderColors(bgRadius.borderColor)
    }

    /**
     * A width of 2 is converted from dp to pixels. A null width falls back to horizontalPadding,
     * which is already in pixels and is not converted.
     */
    private fun toPixels(dp: Int?) = dp?.dpToPx()?.toFloat() ?: horizontalPadding.toFloat()

    /**
     * Returns without effect when the list is not a Container.
     */
    fun setPlaybackActive(active: Boolean) {
        val container = recyclerView as? Container ?: return
        if (active) {
            container.resumePlayback()
        } else {
            container.pausePlayback()
        }
    }

    companion object {
        private const val ANIM_TYPE_SQUEEZE_ADD_REMOVE = "squeeze_add_remove"

        /**
         * The target position is used only when shouldResetScroll is false and the position is not
         * negative. A smooth scroll starts only when the target is outside the visible range: with
         * items 2..5 visible, a target of 8 scrolls and a target of 3 does nothing. If the manager
         * is not a LinearLayoutManager, both visible bounds fall back to 0.
         */
        private fun scrollToPosition(
            data: NestedListData,
            holder: HorizontalListViewHolder,
            container: Container
        ) {
            val scrollData = data.scrollData
            scrollData.scrollToPos?.toInt()?.let { scrollToPosition: Int ->
                scrollData.shouldResetScroll.takeIf { !it }?.let { scrollToPosition }?.takeIf{ it > -1}?.takeIf{ it != Int.MIN_VALUE}?.let { position ->
                    try {
                        val layoutManager = container.layoutManager as? LinearLayoutManager
                        val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: 0
                        val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: 0
                        if (position < firstVisible || position > lastVisible) {
                            if (scrollData.scrollAlignment != null) {
                                // A set alignment scrolls with CenterSmoothScroller using that
                                // alignment. Otherwise the container's own smooth scroll is used.
                                layoutManager?.startSmoothScroll(CenterSmoothScroller(
                                    (holder.recyclerView as Container).context,
                                    scrollData.scrollAlignment ?: ScrollAlignment.CENTER.value
                                ).apply {
                                    this.targetPosition = position
                                })
                            } else {
                                container.smoothScrollToPosition(position)
                            }
                        }
                    } catch (e: Exception) {
                        // A scroll failure is logged rather than thrown, so the rest of the posted
                        // work still runs.
                        AtomicLibInit.logException(e)
                    }
                }
            }

            // A reset takes priority over the target position, which was skipped above. Clearing
            // the flag makes the jump to 0 happen only once.
            if (scrollData.shouldResetScroll) {
                holder.recyclerView.scrollToPosition(0)
                scrollData.shouldResetScroll = false
            }
        }
    }
}
