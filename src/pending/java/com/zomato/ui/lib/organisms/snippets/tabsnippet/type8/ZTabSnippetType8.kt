/*
 * Renders a horizontal strip of tab items in a RecyclerView, keeps track of which tab is selected,
 * and can show an end overlay that may slide in. Data enters through setData, which rebuilds the
 * adapter, the overlay and the item decoration. It can also enter through updateTabData, which
 * only re-applies the selection when the item ids are unchanged. Taps reach TabClickHandler:
 * selectable items go through selectTab, which scrolls, rewrites the isSelected flags, sends
 * selection payloads to the adapter and notifies the interaction, while other items are only
 * reported. The RecyclerView position is saved into the data's scrollData when scrolling goes idle
 * and restored on attach, and currentData and currentSelectedIdx are the state shared by all of
 * these paths.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconUtils
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.OverlayContainerData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.setOnClick
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPadding
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.TouchHelper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachmentListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.TypedDataHolder
import com.zomato.ui.lib.DefaultStyles
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.TabSnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetView
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType8ItemViewRenderer

/**
 * The interaction receives every callback. It is optional, so each call to it is null-safe and
 * nothing is reported while it is unset.
 */
class ZTabSnippetType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
    horizontalLoadMoreProvider: TypedDataHolder<NestedSnippetContainer>? = null,
) : ConstraintLayout(context, attrs),
    DataConsumer<TabSnippetType8Data>,
    TabSnippetView<TabSnippetType8Data>,
    WindowAttachmentListener {
    /**
     * Created lazily and holds a single renderer whose clicks go to TabClickHandler.
     * ItemLookupAdapter reads items from it to feed the layout manager.
     */
    val adapter by lazy {
        AdapterViewTypes(
            listOf(TabSnippetType8ItemViewRenderer(TabClickHandler())),
        )
    }
    /**
     * Used as the fixed span width of touchHelper and subtracted from the centring offset computed
     * in selectTab.
     */
    val dimen10: Int
    /**
     * Fallback tab width for the centring offset, used when the item has no tabWidth and the list
     * has no child view yet.
     */
    val dimen100: Int
    /**
     * Installed as an item decoration in init, with the span width fixed at dimen10 and span
     * resizing turned off.
     */
    private val touchHelper: TouchHelper

    var recyclerView: ZTouchInterceptRecyclerView?

    private var campaignTabIndex: Int? = null

    var rightOverlayText: StaticTextView? = null

    var rightOverlaySuffixIcon: StaticIconView? = null

    var rightOverlayContainer: View? = null

    /**
     * Only an explicit false blocks shouldAnimateCampaignTab, so the initial null lets campaign
     * animation through.
     */
    private var campaignAnimationEnabled: Boolean? = null

    private var footerView: View? = null

    /**
     * Kept so that setData can remove the decoration it added last time before adding a new one.
     */
    private var tabItemDecoration: TabSnippetItemDecoration? = null

    init {
        dimen10 = context.resources.getDimensionPixelSize(AtomicConstants.dimenSize10)
        dimen100 = context.resources.getDimensionPixelSize(AtomicConstants.dimenSize100)
        touchHelper =
            TouchHelper(
                SpanLayoutConfig(
                    getSpanWidth = { dimen10 },
                    isSpanResizeEnabled = { false },
                ),
            )
        // The layout must be inflated before the findViewById calls below, otherwise they would
        // find nothing.
        inflate(context, LayoutIds.layoutTabSnippetType8, this)
        recyclerView = findViewById<ZTouchInterceptRecyclerView?>(ViewIds.recyclerView)
        rightOverlayText = findViewById<StaticTextView?>(ViewIds.rightOverlayText)
        rightOverlaySuffixIcon = findViewById<StaticIconView?>(ViewIds.rightOverlaySuffixIcon)
        rightOverlayContainer = findViewById<View?>(ViewIds.rightOverlayContainer)
        footerView = findViewById(ViewIds.footerView)
        // Runs after recyclerView is assigned, because the listener is attached through that
        // field.
        attachScrollListener()
        // Orientation 0 is the horizontal constant of the RecyclerView layout managers. Span
        // lookups ask ItemLookupAdapter, which reads from the adapter by position.
        recyclerView?.layoutManager =
            object :
                SpanLayoutConfigGridLayoutManager(
                    context = context,
                    orientation = 0,
                    itemProvider = ItemLookupAdapter(this@ZTabSnippetType8),
                ) {}
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(touchHelper)
    }

    /**
     * Typed as the base TabSnippetData, so every access to scrollData or the animation flags casts
     * to TabSnippetType8Data and does nothing when the data is another type.
     */
    var currentData: TabSnippetData? = null

    /**
     * A value of -1 means no tab is selected, and this is also what indexOfFirst returns when no
     * match is found.
     */
    var currentSelectedIdx: Int = -1

    private fun attachScrollListener() {
        recyclerView?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // The layout manager state is saved into the data's scrollData on idle, so
                        // a later rebind or attach can restore the same position. The interaction
                        // is then told about it.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            (currentData as? TabSnippetType8Data)?.scrollData?.scrollState =
                                recyclerView.layoutManager?.onSaveInstanceState()
                            interaction?.onTab8ScrollStateChanged(
                                currentData,
                                (currentData as? TabSnippetType8Data)?.scrollData,
                            )
                        }

                        // The saved state is dropped while dragging, so selectTab does not restore
                        // an old position during or right after a user scroll.
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            (currentData as? TabSnippetType8Data)?.scrollData?.scrollState = null
                        }
                    }
                }
            },
        )
    }

    var horizontalLoadMoreProvider: TypedDataHolder<NestedSnippetContainer>?
        get() = null
        set(value) {}

    /**
     * Compares ids by position only. For example, ids [a,b] against [a,b] is true, but [a,b]
     * against [b,a] or [a] is false. A null data object or a null item list on either side gives
     * false, and two empty lists give true.
     */
    private fun haveSameItemIds(
        first: TabSnippetData?,
        second: TabSnippetData?,
    ): Boolean {
        val firstItems = first?.items ?: return false
        val secondItems = second?.items ?: return false

        if (firstItems.size != secondItems.size) return false

        for (i in firstItems.indices) {
            if (firstItems[i].id != secondItems[i].id) return false
        }

        return true
    }

    /**
     * Notifies the selected tab in the RecyclerView.
     *
     * It finds the first item with `isSelected = true` in the `currentData`,
     * and calls `selectTab` on the corresponding item in the adapter.
     */
    private fun notifySelectedTab() {
        // The index found in currentData is used on adapter.items, which depends on setData having
        // added the same items in the same order. When nothing is selected the index is -1,
        // getOrNull returns null, and nothing happens.
        val tabSnippetItem =
            adapter.items
                .getOrNull(
                    currentData?.items?.indexOfFirst { it.isSelected == true } ?: -1,
                ) as? TabSnippetItemDataType8

        tabSnippetItem?.let { selectTab(it) }
    }

    /**
     * Returns true only for type-8 data with shouldAnimateSnippet set to true and isAnimatedOnce
     * not true, and a null isAnimatedOnce counts as not yet animated.
     */
    private fun shouldAnimateRightOverlay(): Boolean = (currentData as? TabSnippetType8Data)?.let { it.shouldAnimateSnippet == true && it.isAnimatedOnce != true } == true

    /**
     * The isTracked flag on the overlay data limits tracking to once per data object, even though
     * the static path, animation end and animation cancel all call this method.
     */
    private fun trackRightOverlay(overlayData: OverlayContainerData?) {
        if (overlayData == null || overlayData.isTracked) return
        ExceptionLoggerProvider.analyticsProvider
            ?.getAnalyticsProvider2()
            ?.track(overlayData)
        overlayData.isTracked = true
    }

    private fun setScrollDataToAdapter(data: NestedSnippetContainer?) {
        adapter.setScrollData(data?.scrollData)
    }

    private fun resetAdapter() {
        adapter.clearRenderers()
    }

    /**
     * Haptic feedback is gated to API 23 (M) and later. The overlay's click action and the current
     * type-8 data are then passed to the interaction.
     */
    private fun onRightOverlayClicked(
        overlayData: OverlayContainerData?,
        view: View,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
        interaction?.onEndContainerClicked(overlayData?.clickAction, currentData as? TabSnippetType8Data)
    }

    /**
     * All four conditions must hold: animation is not disabled, the snippet has not animated once,
     * the interaction agrees (true by default), and the tab has an expanded campaign lottie state.
     */
    private fun shouldAnimateCampaignTab(campaignTabData: TabSnippetItemDataType8?): Boolean {
        return campaignAnimationEnabled != false &&
            (currentData as? TabSnippetType8Data)?.isAnimatedOnce != true &&
            interaction?.shouldAnimateCampaignTab(campaignTabData) == true &&
            campaignTabData?.campaignLottieData
                ?.states
                ?.expandedState != null
    }

    /**
     * Rewrites the flags so that only the index is selected, then routes through notifySelectedTab
     * into selectTab. For example, selectTabAt(2) with a previous selection of 0 ends with item 2
     * selected and payloads for 0 and 2. An index out of range clears every flag, so nothing is
     * found and nothing is notified.
     */
    fun selectTabAt(index: Int) {
        currentData?.items?.forEachIndexed { i, item -> item.isSelected = i == index }
        notifySelectedTab()
    }

    /**
     * Returns at once without data. A source item whose id is absent gives currentSelectedIdx -1,
     * which deselects everything without selecting anything new.
     */
    fun selectTab(sourceItem: TabSnippetItemDataType8?) {
        val nonNullCurrentData = currentData ?: return
        val prevSelectedIdx = currentSelectedIdx
        currentSelectedIdx =
            nonNullCurrentData.items?.indexOfFirst { it.id == sourceItem?.id } ?: -1

        // onRestoreInstanceState returns Unit, so restoredState is non-null exactly when a saved
        // state existed and the selection stayed the same.
        val scrollState = (currentData as? TabSnippetType8Data)?.scrollData?.scrollState

        // The saved scroll position is restored only when the selection did not change
        val restoredState =
            scrollState
                ?.takeIf { prevSelectedIdx == currentSelectedIdx }
                ?.let { recyclerView?.layoutManager?.onRestoreInstanceState(it) }

        if (restoredState == null) {
            // The strip is only repositioned when idle, so it does not fight a scroll in progress,
            // and only with a LinearLayoutManager-compatible layout manager.
            if (recyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    val selectedIdx = currentSelectedIdx
                    // Indices 0 and 1 scroll to the start. Otherwise the tab is placed near the
                    // centre: with screen width 1080, tabWidth 200 and dimen10 30, the offset is
                    // (1080-200)/2-30 = 410 px from the start edge.
                    val pushOffset =
                        if (selectedIdx < 2) {
                            0
                        } else {
                            val screenWidth = ViewUtils2.getScreenWidth()
                            val elementWidth =
                                sourceItem?.tabWidth ?: (recyclerView?.getChildAt(0)?.width ?: dimen100)
                            (screenWidth - elementWidth) / 2 - dimen10
                        }
                    layoutManager.scrollToPositionWithOffset(
                        if (selectedIdx < 2) 0 else selectedIdx,
                        pushOffset,
                    )
                }
            }
        }
        // Flags, payloads and callbacks change only when the index changes, so re-selecting the
        // same tab only affects scrolling.
        if (prevSelectedIdx != currentSelectedIdx) {
            if (prevSelectedIdx != -1) {
                currentData?.items
                    ?.getOrNull(prevSelectedIdx)
                    ?.let { currentTabItem ->
                        adapter.notifyItemChanged(prevSelectedIdx, TabSnippetType8SelectionPayload(false))
                        currentTabItem.isSelected = false
                        interaction?.onTabSnippetItemUnSelected(nonNullCurrentData, currentTabItem)
                    }
            }

            // Clears any other stale selected flags, so that at most the new index ends up
            // selected after this block.
            currentData?.items?.forEachIndexed { index, item ->
                if (item.isSelected == true) {
                    adapter.notifyItemChanged(index, TabSnippetType8SelectionPayload(false))
                    item.isSelected = false
                }
            }

            if (currentSelectedIdx != -1) {
                // Checking for null to make sure that we have selected a tab at the specified index
                currentData?.items
                    ?.getOrNull(currentSelectedIdx)
                    ?.let { newTabItem ->
                        adapter.notifyItemChanged(currentSelectedIdx, TabSnippetType8SelectionPayload(true))
                        newTabItem.isSelected = true
                        // The callback receives the original sourceItem together with its resolved
                        // index.
                        interaction?.onTabSnippetItemClicked(
                            nonNullCurrentData,
                            sourceItem,
                            currentSelectedIdx,
                        )
                    }
            }
        }
    }

    /**
     * Restores the position saved in the data on idle, for example after the view was recycled and
     * attached again.
     */
    override fun onAttachToWindow() {
        (currentData as? TabSnippetType8Data)?.scrollData?.let {
            restoreScrollState(it)
        }
    }

    override fun onDetachFromWindow() {
        rightOverlayContainer?.clearAnimation()
        recyclerView?.clearAnimation()
    }

    /**
     * Every method has a default body, so implementers override only what they need.
     * shouldAnimateCampaignTab defaults to true, which means only an implementation can veto the
     * animation.
     */
    interface Interaction : TabSnippetListener {
        fun onEndContainerClicked(
            actionData: ActionItemData?,
            tabData: NestedSnippetContainer?,
        ) {
        }

        fun updateCampaignTabLottieCount(campaignCount: Int?) {
        }

        fun onCampaignTabAnimationFinished(campaignTabData: TabSnippetItemDataType8?) {
        }

        fun shouldAnimateCampaignTab(campaignTabData: TabSnippetItemDataType8?): Boolean = true

        fun onTab8ScrollStateChanged(
            data: TabSnippetData?,
            scrollData: RecyclerViewScrollData?,
        ) {
        }
    }

    /**
     * Nothing happens when the container or its saved state is null.
     */
    fun restoreScrollState(nestedContainer: RecyclerViewScrollData?) {
        nestedContainer?.scrollState?.let { recyclerView?.layoutManager?.onRestoreInstanceState(it) }
    }

    fun setRecyclerViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
        recyclerView?.setRecycledViewPool(recycledViewPool)
    }

    /**
     * When the adapter already has items and the ids match by position, only the new data and its
     * selection are applied, with no adapter rebuild. Otherwise setData rebuilds everything. A
     * null data object always goes through setData.
     */
    fun updateTabData(data: TabSnippetType8Data?) {
        if (adapter.itemCount > 0 &&
            data != null &&
            haveSameItemIds(data, currentData)
        ) {
            currentData = data
            notifySelectedTab()
        } else {
            setData(data)
        }
        // Uses the data's background colour when it resolves, and otherwise removes the
        // background.
        ViewUtils2.getColorFromData(context, data?.bgColor)?.let { setBackgroundColor(it) } ?: run { background = null }
    }

    /**
     * currentData must be set first because notifySelectedTab and selectTab read it.
     * currentSelectedIdx is set before notifySelectedTab, so selectTab sees no change in
     * selection: it only restores the saved scroll and fires no click callback.
     */
    override fun setData(data: TabSnippetType8Data?) {
        currentData = data
        // Set to -1 when there is no campaign item, and to null when items is null.
        campaignTabIndex = data?.items?.indexOfFirst { it.viewType == TabSnippetViewType.CAMPAIGN }
        setScrollDataToAdapter(data)
        resetAdapter()
        adapter.clear()
        adapter.addItems(data?.items ?: emptyList())
        setRightOverlayData(data?.overlayContainerData)
        currentSelectedIdx = currentData?.items?.indexOfFirst { it.isSelected == true } ?: -1
        notifySelectedTab()
        // Each setData call replaces the previous TabSnippetItemDecoration, and the campaign index is
        // excluded from the horizontal divider.
        recyclerView?.let {
            // The divider flag is also true when campaignTabIndex is null, because only -1
            // switches it off.
            tabItemDecoration?.let { old -> it.removeItemDecoration(old) }
            val decoration =
                TabSnippetItemDecoration(
                    bottomSpacing = ViewUtils2.getDimensionPixelSize(context, DimenRes.tabBottomSpacing),
                    shouldDrawHorizontalDivider = campaignTabIndex != -1,
                    dividerColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_INTENSE),
                    itemCount = currentData?.items?.size ?: 0,
                    nonHorizontalDividerIndices = listOf(campaignTabIndex),
                )
            tabItemDecoration = decoration
            it.addItemDecoration(decoration)
        }
    }

    /**
     * Null overlay data returns early and leaves whatever the overlay views already show.
     */
    private fun setRightOverlayData(overlayData: OverlayContainerData?) {
        if (overlayData == null) return

        StaticIconUtils.setStaticText(
            rightOverlayText,
            TextData2.create(
                30,
                overlayData.titleData,
                defaultTextColor = DefaultStyles.overlayTitleColor,
            ),
        )
        rightOverlaySuffixIcon?.let {
            StaticIconUtils.setStaticIcon(
                iconView = it,
                iconData = overlayData.rightIconData,
                color = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_ICON_SECONDARY),
                size = ViewUtils2.getDimensionPixelSize(context, DimenRes.overlayIconSize),
            )
        }
        rightOverlayContainer?.let {
            it.background =
                overlayData.bgGradient
                    ?.buildDrawable(context)
                    ?.apply {
                        shape = GradientDrawable.RECTANGLE
                        // roundStart is applied to the first and fourth corner slots and roundEnd
                        // to the second and third. The radius comes from the border in dp, or from
                        // the default dimension when the border has none.
                        cornerRadii =
                            ViewUtils2.getCornerRadii(
                                CornerRadiusData(
                                    overlayData.border?.config?.roundStart,
                                    overlayData.border?.config?.roundEnd,
                                    overlayData.border?.config?.roundEnd,
                                    overlayData.border?.config?.roundStart,
                                ),
                                overlayData.border?.radius?.let { ViewUtils2.dpToPx(it).toFloat() }
                                    ?: context.resources.getDimension(DimenRes.overlayCornerRadius),
                            )
                        // The stroke width comes from the border in dp or the default offset. The
                        // colour is the first border colour, or the moderate border token when
                        // that is missing or does not resolve.
                        setStroke(
                            overlayData.border?.width?.let { ViewUtils2.dpToPx(it) }
                                ?: context.resources.getDimensionPixelOffset(DimenRes.overlayStrokeWidth),
                            ViewUtils2.getColorFromData(context, overlayData.border?.colors?.getOrNull(0))
                                ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_MODERATE),
                        )
                    }
        }
        rightOverlayContainer?.setOnClick(overlayData) {
            onRightOverlayClicked(overlayData, it)
        }
        rightOverlayContainer?.setPadding(ViewUtils2.getDimensionPixelSize(context, DimenRes.overlayPadding))
        // Without animation, the overlay is tracked at once and placed at its final position, and
        // the list's end margin is applied.
        if (!shouldAnimateRightOverlay()) {
            trackRightOverlay(overlayData)
            rightOverlayContainer?.translationX = 0f
            recyclerView?.setMargins(endDim = DimenRes.recyclerViewEndMargin)
            return
        }

        // The overlay starts one screen width off to the side and slides to 0 over 1000 ms after a
        // 600 ms delay.
        rightOverlayContainer?.translationX = ViewUtils2.getScreenWidth().toFloat()
        ValueAnimator
            .ofFloat(ViewUtils2.getScreenWidth().toFloat(), 0f)
            .apply {
                duration = 1000
                startDelay = 600
                addUpdateListener {
                    rightOverlayContainer?.translationX = it.animatedValue as Float
                }

                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        // Completion tracks the overlay, settles it, applies the margin and sets
                        // isAnimatedOnce, so later binds of this data show the overlay without
                        // animation.
                        override fun onAnimationEnd(animation: Animator) {
                            trackRightOverlay(overlayData)
                            rightOverlayContainer?.translationX = 0f
                            recyclerView?.setMargins(endDim = DimenRes.recyclerViewEndMargin)
                            (currentData as? TabSnippetType8Data)?.isAnimatedOnce = true
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    },
                )
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {}

                        // Cancellation still tracks and settles the overlay but leaves
                        // isAnimatedOnce as it was, so the next bind animates again.
                        override fun onAnimationCancel(animation: Animator) {
                            trackRightOverlay(overlayData)
                            rightOverlayContainer?.translationX = 0f
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                    },
                )
            }.start()
    }

    /**
     * Holds the view so the layout manager can look up items by adapter position.
     */
    class ItemLookupAdapter(
        private val tabSnippet: ZTabSnippetType8,
    ) : SpanLayoutConfigGridLayoutManager.ItemProvider {
        override fun getItemAtPosition(position: Int): Any? = tabSnippet.adapter.getItem(position)
    }

    /**
     * Inner class, so it reads currentData and calls selectTab on the enclosing view.
     */
    private inner class TabClickHandler : TabSnippetType8ItemListener {
        override fun onItemClicked(sourceItem: TabSnippetItemDataType8?) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            }
            // The saved scroll is cleared first, so selectTab scrolls to the tapped tab instead of
            // restoring an old position.
            if (sourceItem != null && sourceItem.isSelectable == true) {
                (currentData as? TabSnippetType8Data)
                    ?.scrollData
                    ?.scrollState = null
                selectTab(sourceItem = sourceItem)
                return
            }
            // A non-selectable tap leaves the selection as it is and only reports the index, found
            // by equality. The index is -1 when the item is not found and null when items is null.
            val nonNullCurrentData = currentData ?: return
            val infoSelectedPosition =
                nonNullCurrentData.items?.indexOfFirst { it == sourceItem }
            interaction?.onTabSnippetItemClicked(
                nonNullCurrentData,
                sourceItem,
                infoSelectedPosition,
            )
        }

        /**
         * Delegates to the enclosing view's checks, so the renderer gets the same answer as
         * shouldAnimateCampaignTab.
         */
        override fun canAnimateCampaignTab(tabData: TabSnippetItemDataType8?): Boolean = shouldAnimateCampaignTab(tabData)

        override fun onCampaignTabAnimationFinished(campaignTabData: TabSnippetItemDataType8?) {
            interaction?.onCampaignTabAnimationFinished(campaignTabData)
        }

        override fun updateCampaignTabLottieCount(campaignCount: Int?) {
            interaction?.updateCampaignTabLottieCount(campaignCount)
        }
    }
}
