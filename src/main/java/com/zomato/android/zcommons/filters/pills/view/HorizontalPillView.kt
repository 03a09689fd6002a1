/*
 * Renders a horizontal bar of filter pills in one of two modes, chosen on each setData call. When
 * the data carries sectionData, a HorizontalScrollView from a stub holds a primary and a secondary
 * rail, and PillViews are added or removed so each rail matches its item count. Otherwise a
 * RecyclerView fed by a shared RendererAdapter shows the pills, and optional start and end pills
 * in the container set the list's side padding from their measured widths. filterData holds the
 * latest input: onScrollChanged writes the multi-rail scroll offset into it, and the next
 * multi-rail bind restores that offset. Pills whose summed widths fit within a width are marked
 * isTracked and reported as impressions on an IO coroutine, while previousHashCode decides whether
 * single-rail data is rebound.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.ColorRes
import com.zomato.android.zcommons.DimenRes
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.PillFilterData
import com.zomato.android.zcommons.filters.pills.data.PillGroupData
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillViewCache
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.filters.utils.FilterUtils
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.utils.ActivityUtils2
import com.zomato.android.zcommons.utils.ScrollUtils
import com.zomato.commons.concurrency.CoroutineScopes
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.sushilib.utils.theme.ThemeColors
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement

/**
 * Implements DataConsumer so list renderers can push PillFilterData through setData. The listener
 * is read whenever rail pills, edge pills or the adapter are created, so changing it affects only
 * views built afterwards.
 */
class HorizontalPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: PillView.PillListener? = null,
) : FrameLayout(context, attrs, defStyleAttr),
    DataConsumer<PillFilterData> {

    // ===== Constants =====
    private val scrollPadding = ViewUtils2.getDimenPx(context, DimenRes.pill_visibility_offset)
    /**
     * Pixel step at or below which onScrollChanged reports the offset to
     * listener.onPositionSelected instead of storing it. For example, 300 to 302 reports, while
     * 300 to 310 is saved as scrollPosition.
     */
    private val scrollThreshold = 2

    /**
     * Single-rail pill state is driven through partial-bind payloads. While the list drags or
     * settles, every item gets StatePayload(false). Once it goes idle, updateVisiblePills sends
     * StatePayload(true) only to the items on screen.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateVisiblePills()
            } else {
                adapter?.getItems()?.forEachIndexed { index, _ ->
                    adapter?.notifyItemChanged(index, PillRenderer.StatePayload(false))
                }
            }
        }
    }

    // ===== Init =====
    init {
        // Must run before the view properties below, because Kotlin runs init blocks and property
        // initializers in declaration order, and those findViewById calls need the inflated
        // layout.
        View.inflate(context, LayoutRes.horizontal_pill_view, this)
        clipChildren = false
        this.clipToPadding = false
    }

    // ===== Views =====
    private val leftGradient: View = findViewById(IdRes.left_gradient)
    private val rightGradient: View = findViewById(IdRes.right_gradient)
    /**
     * Each stub is inflated only when its mode is first used. After inflation a ViewStub leaves
     * its parent, which the parent check in inflateRecyclerView relies on.
     */
    private val recyclerStub: ViewStub = findViewById(IdRes.pills_recycler_view_stub)
    private val scrollStub: ViewStub = findViewById(IdRes.pills_scroll_view_stub)

    private val filterContainer: FrameLayout = findViewById(IdRes.filter_container)
    /**
     * Nullable so that bindPill can return early when the layout has no such pill.
     */
    private val startPill: PillView? =
        filterContainer.findViewById(IdRes.start_pill)
    private val endPill: PillView? =
        filterContainer.findViewById(IdRes.end_pill)

    // ===== State =====
    var previousHashCode = 0
    /**
     * Created once by setDataForSingleRailFilters and kept across binds, so item insertions
     * through addItem and insertItem target the same instance that is swapped into the list.
     */
    var adapter: RendererAdapter? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null

    /**
     * These stay null until multi-rail data first arrives and inflateScrollView fills them.
     */
    private var scrollView: HorizontalScrollView? = null
    private var scrollContent: LinearLayout? = null
    private var primaryRail: LinearLayout? = null
    private var secondaryRail: LinearLayout? = null

    /**
     * A non-null sectionData here marks multi-rail mode. In that mode addItem, insertItem and
     * scrollToPayload do nothing, and tracking and scroll storage read this object.
     */
    private var filterData: PillFilterData? = null

    // ===== Public APIs =====
    fun setContainerColor(color: Int) = filterContainer.setBackgroundColor(color)

    /**
     * Writes into the current section data only, so it has no effect in single-rail mode. The
     * value is applied on the next multi-rail bind unless shouldResetScroll is set.
     */
    fun setScrollPosition(it: Int) {
        filterData?.sectionData?.scrollPosition = it
    }

    /**
     * With the stored hash at 0, the next single-rail setData treats its data as changed and
     * reapplies items and edge pills, unless that data's hashCode is itself 0.
     */
    fun resetHashCode() {
        previousHashCode = 0
    }

    /**
     * The hash is reset because the adapter's items now differ from the list that was last hashed,
     * so the next setData must push the full list again even if the data is equal.
     */
    fun addItem(position: Int, data: PillRenderer.PillData?) {
        if (filterData?.sectionData == null) {
            data?.let {
                resetHashCode()
                adapter?.addItem(it, position)
            }
        }
    }

    /**
     * Replaces the item in place and leaves previousHashCode as it is.
     */
    fun insertItem(position: Int, data: PillRenderer.PillData?) {
        if (filterData?.sectionData == null) {
            data?.let {
                adapter?.setItem(position, it)
            }
        }
    }

    /**
     * The scroll is queued through ViewUtils2.runOnNextLayout, and the target list is read again
     * when it runs.
     */
    fun scrollToPayload(payload: HorizontalListVR.HorizontalVRPayload.ScrollToPositionPayload) {
        if (filterData?.sectionData == null) {
            recyclerView?.apply {
                ViewUtils2.runOnNextLayout(this) {
                    if (payload.smooth) {
                        this@HorizontalPillView.recyclerView?.smoothScrollToPosition(payload.position)
                    } else {
                        this@HorizontalPillView.recyclerView?.scrollToPosition(payload.position)
                    }
                }
            }
        }
    }

    // ===== Binding =====
    override fun setData(data: PillFilterData?) {
        // Null input is ignored, so the previous binding, mode and tracking state stay as they
        // were.
        if (data == null) return
        filterData = data
        when {
            data.sectionData != null -> setDataForMultiRailFilters(data)
            else -> setDataForSingleRailFilters(data)
        }

        setupGradients(data)

        // Falling back to zero clears any padding left by an earlier bind when this view is reused
        // with data that has no layout config.
        data.layoutConfigData?.let {
            ViewUtils2.updatePadding(filterContainer, it.paddingStart, it.paddingTop, it.paddingEnd, it.paddingBottom)
        } ?: run {
            filterContainer.setPadding(0, 0, 0, 0)
        }

        // If the data has no usable colour, the container falls back to the primary background
        // token.
        val bgColor = ViewUtils2.getColorFromData(context, data.bgColor)
        bgColor?.let {
            setContainerColor(it)
        } ?: run {
            filterContainer.setBackgroundColor(
                ViewUtils2.getColorFromToken(
                    context,
                    ColorToken.COLOR_BACKGROUND_PRIMARY
                )
            )
        }
    }

    // ===== Multi rail =====
    private fun setDataForMultiRailFilters(data: PillFilterData) = with(data.sectionData) {
        // The stub is inflated before the null check so the rails exist before they are populated.
        inflateScrollView()
        setGradientHeight(ViewUtils2.getDimenPx(context, DimenRes.multi_rail_gradient_height))
        // Inside with(data.sectionData), this is the section data, and scrollPosition and
        // shouldResetScroll belong to it.
        if (this != null) {
            scrollView?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
            setDataForPrimaryRailFilters(data)
            setDataForSecondaryRailFilters(data)
            // Counts as seen every pill whose summed width fits within the screen width, before
            // any scroll happens.
            trackVisibleItems(ViewUtils2.getScreenWidth(context))
            // shouldResetScroll is a one-shot flag: it is consumed and cleared here. Otherwise the
            // offset saved by onScrollChanged is restored, so a rebind keeps the user's place.
            if (shouldResetScroll) {
                scrollView?.scrollTo(0, 0)
                shouldResetScroll = false
            } else {
                scrollView?.scrollTo(scrollPosition, 0)
            }
        } else {
            scrollView?.visibility = View.GONE
        }
    }

    /**
     * Reuses existing PillViews and only reconciles their count. No children means all are
     * created; extra children are trimmed from the end; missing ones are appended. For example, 5
     * children and 3 items removes indexes 4 then 3.
     */
    private fun setDataForPrimaryRailFilters(data: PillFilterData) {
        val primaryContainer = primaryRail
        val childCount = primaryContainer?.childCount ?: 0
        val listSize = data.sectionData?.primaryItems?.size ?: 0

        if (childCount == 0) {
            repeat(listSize) {
                primaryRail?.let {
                    PillView(context).apply {
                        this.listener = this@HorizontalPillView.listener
                        layoutParams = MarginLayoutParams(
                            MarginLayoutParams.WRAP_CONTENT,
                            MarginLayoutParams.WRAP_CONTENT
                        )
                    }.also(it::addView)
                }
            }
        } else if (childCount != listSize) {
            if (childCount > listSize) {
                // Removing from the highest index down keeps the lower indexes valid while views
                // are being removed.
                for (index in childCount - 1 downTo listSize) {
                    if (primaryRail?.getChildAt(index) != null) {
                        primaryRail?.removeViewAt(index)
                    }
                }
            } else {
                repeat(listSize - childCount) {
                    primaryRail?.let {
                        PillView(context).apply {
                            this.listener = this@HorizontalPillView.listener
                            layoutParams = MarginLayoutParams(
                                MarginLayoutParams.WRAP_CONTENT,
                                MarginLayoutParams.WRAP_CONTENT
                            )
                        }.also(it::addView)
                    }
                }
            }
        }

        // A pill is rebound only when its data hash changed or the view reports -1, and
        // highlighted is set to true just before each rebind. Unchanged pills keep their current
        // binding.
        data.sectionData?.primaryItems?.forEachIndexed { index, pillData ->
            (primaryContainer?.getChildAt(index) as? PillView)?.also { pillView ->
                val castedPillData = pillData as? PillRenderer.PillData
                val childNewDataHashCode = ScrollUtils.getDataHashCode(castedPillData)
                val currentDataHashCode = pillView.currentDataHashCode
                if (childNewDataHashCode != currentDataHashCode || currentDataHashCode == -1) {
                    castedPillData?.highlighted = true
                    pillView.setData(castedPillData)
                }
                // The last pill gets pill_end_spacing and the others get pill_spacing. With 4
                // items, indexes 0 to 2 use pill_spacing and index 3 uses the end value. Margins
                // are reapplied on every pass because a former last pill becomes a middle one
                // after an append.
                val primarySpacing =
                    if (index < listSize - 1) ViewUtils2.getDimenPx(context, DimenRes.pill_spacing) else ViewUtils2.getDimenPx(
                        context,
                        DimenRes.pill_end_spacing
                    )
                ViewUtils2.updateMargins(pillView, rightMargin = primarySpacing)
            }
        }
    }

    /**
     * Uses the same count reconciliation as the primary rail, but every secondary pill is rebound
     * on each pass, with no hash check.
     */
    private fun setDataForSecondaryRailFilters(data: PillFilterData) {
        val secondaryContainer = secondaryRail
        val childCount = secondaryContainer?.childCount ?: 0
        val listSize = data.sectionData?.secondaryItems?.size ?: 0

        if (childCount == 0) {
            repeat(listSize) {
                secondaryRail?.let {
                    PillView(context).apply {
                        this.listener = this@HorizontalPillView.listener
                        layoutParams = MarginLayoutParams(
                            MarginLayoutParams.WRAP_CONTENT,
                            MarginLayoutParams.WRAP_CONTENT
                        )
                    }.also(it::addView)
                }
            }
        } else if (childCount != listSize) {
            if (childCount > listSize) {
                for (index in childCount - 1 downTo listSize) {
                    if (secondaryRail?.getChildAt(index) != null) {
                        secondaryRail?.removeViewAt(index)
                    }
                }
            } else {
                repeat(listSize - childCount) {
                    secondaryRail?.let {
                        PillView(context).apply {
                            this.listener = this@HorizontalPillView.listener
                            layoutParams = MarginLayoutParams(
                                MarginLayoutParams.WRAP_CONTENT,
                                MarginLayoutParams.WRAP_CONTENT
                            )
                        }.also(it::addView)
                    }
                }
            }
        }

        data.sectionData?.secondaryItems?.forEachIndexed { index, pillData ->
            (secondaryContainer?.getChildAt(index) as? PillView)?.also { child ->
                val oldItem = child.currentData?.filterItem as? FilterObject.FilterItem
                val oldImage = oldItem?.prefixImage

                val newItem = (pillData as? PillRenderer.PillData)?.filterItem as? FilterObject.FilterItem
                val newImage = newItem?.prefixImage

                // sticky is true when the prefix image URL changes or when AtomicLibInit.getFlag()
                // is false or null. If both URLs are null and the flag is true, sticky ends up
                // false.
                val isNewImageDifferent =
                    oldImage?.url != newImage?.url || AtomicLibInit.getFlag() != true

                (pillData as? PillRenderer.PillData)?.highlighted = true
                (pillData as? PillRenderer.PillData)?.sticky = isNewImageDifferent
                child.setData(pillData as? PillRenderer.PillData)

                val customSpacing =
                    if (index < listSize - 1) ViewUtils2.getDimenPx(context, DimenRes.pill_spacing) else ViewUtils2.getDimenPx(
                        context,
                        DimenRes.pill_end_spacing
                    )
                ViewUtils2.updateMargins(child, rightMargin = customSpacing)
            }
        }
    }

    // ===== Container pills =====
    private fun bindPillPair(
        container: ViewGroup,
        data: PillGroupData?,
        listener: PillView.PillListener?,
        position: Int
    ) {
        // Both edge pills come from the same group data. A missing startFilter or endFilter hides
        // only that pill.
        bindPill(data?.startFilter, startPill, listener, true, position)
        bindPill(data?.endFilter, endPill, listener, false, position)
    }

    private fun bindPill(
        data: FilterObject.FilterButtonState?,
        pillView: PillView?,
        listener: PillView.PillListener?,
        isStart: Boolean,
        position: Int
    ) {
        pillView ?: return

        if (data != null) {
            pillView.setData(PillRenderer.PillData(data))
            val r = pillView.defaultCornerRadius.toFloat()

            // The eight values are x and y radius pairs in GradientDrawable order: top-left,
            // top-right, bottom-right, bottom-left.
            val cornerRadii = if (isStart) {
                floatArrayOf(0f, 0f, r, r, r, r, 0f, 0f)  // START = right corners rounded
            } else {
                floatArrayOf(r, r, 0f, 0f, 0f, 0f, r, r)  // END = left corners rounded
            }

            pillView.listener = listener
            // The pill's own corner radius, button background and stroke are cleared before the
            // view background is replaced, so the edge shape comes from the rounded drawable built
            // below.
            pillView.setCornerRadius(0)

            pillView.pillButton.background = null
            pillView.pillButton.strokeColor = null

            ViewUtils2.applyBackgroundColors(
                pillView,
                position,
                strokeColor = ContextCompat.getColor(context, ColorRes.edge_pill_color),
                rippleColor = ContextCompat.getColor(context, ColorRes.edge_pill_color),
            )

            // Data colours take priority. The fill falls back to the surface token and the border
            // falls back to the theme's pill border colour.
            val pillColor =
                ViewUtils2.getColorFromData(pillView.context, data.bgColor)
                    ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            val pillBorderColor =
                ViewUtils2.getColorFromData(pillView.context, data.borderColor)
                    ?: ThemeColors.getColor(context, ColorRes.pill_border_color)

            ViewUtils2.setRoundedBackground(
                pillView,
                pillColor,
                cornerRadii = cornerRadii,
                strokeColor = pillBorderColor,
                strokeWidth = AtomicLibInit.getDimensionPixelSize(DimenRes.pill_stroke_width)
            )
            pillView.visibility = View.VISIBLE

            // Posted so that measuredWidth is known after layout, because the list padding is
            // derived from it. The start and end posts from one bind run in the order they were
            // queued.
            pillView.post {
                applyEdgePadding(isStart, pillView)
            }
        } else {
            pillView.visibility = View.GONE
        }
    }

    // ===== Single rail =====
    private fun setDataForSingleRailFilters(data: PillFilterData) {
        inflateRecyclerView()
        setGradientHeight(ViewUtils2.getDimenPx(context, DimenRes.single_rail_gradient_height))

        recyclerView?.visibility = View.VISIBLE
        scrollView?.visibility = View.GONE

        // The adapter is built once and the same instance is kept for later binds.
        if (adapter == null) {
            adapter = FilterUtils.createPillAdapter(listener)
        }

        // Initial RecyclerView setup runs only while the list has no adapter, which in practice
        // means the first bind after inflation.
        if (isAdapterMissing()) {
            setUpRv(data)
        }

        // Passing false to swapAdapter leaves existing item views in place instead of removing and
        // recycling them.
        recyclerView?.swapAdapter(adapter, false)

        // If the new data hashes the same as the last bind, setItems and the edge-pill binding are
        // skipped. The scroll payload below is still applied on every call.
        val updatedData = data.takeIf { it.hashCode() != previousHashCode }
        updatedData?.let {
            previousHashCode = it.hashCode()
            adapter?.setItems(it.pillItems)
            bindPillPair(filterContainer, it, listener, it.position)
        }

        recyclerView?.apply {
            ViewUtils2.doOnLaidOut(this) { applyScrollPayload(data, it) }
        }
        // Clears HorizontalPillViewCache at the end of each single-rail bind.
        clearCache()
    }

    private fun clearCache() {
        HorizontalPillViewCache.clear()
    }

    private fun inflateScrollView() {
        // Inflation happens once, and the scroll-change listener is registered at that moment.
        if (scrollView == null) {
            (scrollStub.inflate() as? HorizontalScrollView)?.also {
                scrollView = it
                scrollContent = it.findViewById(IdRes.scroll_content)
                primaryRail = it.findViewById(IdRes.primary_rail)
                secondaryRail = it.findViewById(IdRes.secondary_rail)
                setupScrollListener()
            }
        }
    }

    private fun inflateRecyclerView() {
        // The parent check stops a second stub inflate, which ViewStub does not allow.
        if (recyclerView == null && recyclerStub.parent != null) {
            (recyclerStub.inflate() as? ZTouchInterceptRecyclerView)?.also {
                recyclerView = it
                it.addOnScrollListener(scrollListener)
            }
        }
    }

    private fun setUpRv(data: PillFilterData) {
        recyclerView?.apply {
            FilterUtils.setUpRecyclerView(this, data)
        }
    }

    private fun setupScrollListener() {
        // View.setOnScrollChangeListener needs API 23. On older devices onScrollChanged never
        // runs, so the multi-rail offset and scroll-based impressions are not updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView?.let {
                it.setOnScrollChangeListener { v, scrollX, scrollY, oldX, oldY ->
                    onScrollChanged(v, scrollX, scrollY, oldX, oldY)
                }
            }
        }
    }

    // ===== Payloads / misc =====
    private fun applyScrollPayload(data: PillFilterData, recyclerView: RecyclerView) {
        // Goes through scrollToPayload, so the payload only has an effect in single-rail mode.
        data.scrollPayload?.let(::scrollToPayload)
    }

    /**
     * Each edge fades from the primary background colour into transparency toward the centre. The
     * left gradient runs left to right and the right one runs right to left.
     */
    private fun setupGradients(data: PillFilterData) {
        if (data.gradientEnabled == true) {
            val startColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
            val endColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT)
            val gradLeftRight = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(startColor, endColor)
            )
            val gradRightLeft = GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT,
                intArrayOf(startColor, endColor)
            )
            leftGradient.background = gradLeftRight
            rightGradient.background = gradRightLeft
            leftGradient.visibility = View.VISIBLE
            rightGradient.visibility = View.VISIBLE
        } else {
            leftGradient.visibility = View.GONE
            rightGradient.visibility = View.GONE
        }
    }

    private fun isAdapterMissing(): Boolean {
        return recyclerView?.adapter == null
    }

    // ===== Tracking =====
    private fun trackImpressions(trackList: List<PillRenderer.PillData?>) {
        // An empty list launches no coroutine. The work runs on the app-wide scope on IO, so it is
        // not tied to this view's lifecycle, and its exceptions go to ExceptionHandler.
        if (trackList.isNotEmpty()) {
            CoroutineScopes.appScope.launch(
                Dispatchers.IO + ExceptionHandler(CoroutineExceptionHandler)
            ) {
                trackList.forEach { pill ->
                    pill?.trackingDataList?.forEach {
                        // Each commonPayload is rewritten. metadata is read as a map or parsed
                        // from its JSON string, row_index and column_index are added as strings,
                        // metadata is stored back as a JSON string, and the whole payload is
                        // serialised again. A pill at row 1, column 3 gains "row_index":"1" and
                        // "column_index":"3".
                        val dataMap = ActivityUtils2.getMapFromJson(it.commonPayload)
                        val tempDataMap = HashMap<String, Any?>()
                        tempDataMap.putAll(dataMap)
                        val metadataMap =
                            (tempDataMap["metadata"] as? Map<String, Any?>)?.toMutableMap() ?: ActivityUtils2.getMapFromJson(
                                tempDataMap["metadata"]?.toString()
                            )
                        metadataMap["row_index"] = "${pill?.positionalInfo?.rowIndex}"
                        metadataMap["column_index"] = "${pill?.positionalInfo?.columnIndex}"
                        tempDataMap["metadata"] =
                            BaseGsonParser.toJson(metadataMap, ZCommonsInit.provider.parserConfig)
                        it.commonPayload = BaseGsonParser.toJson(tempDataMap, ZCommonsInit.provider.parserConfig)
                    }
                    pill?.isTracked = true
                    AtomicLibInit.getAnalyticsProvider()?.trackImpression(pill)
                }
            }
        }
    }

    /**
     * Both rails are measured against the same width budget.
     */
    private fun trackVisibleItems(maxWidth: Int) {
        trackPrimaryRail(maxWidth)
        trackSecondaryRail(maxWidth)
    }

    /**
     * Widths are summed in order and each index is kept while the running total is within
     * maxWidth. Widths 100, 150, 200 with maxWidth 300 give totals 100, 250, 450, so indexes 0 and
     * 1 count as visible. A missing width counts as 0.
     */
    private fun trackPrimaryRail(maxWidth: Int) {
        val visibleItems = arrayListOf<Int>()
        var viewedWidth = 0
        filterData?.sectionData?.primaryItems?.forEachIndexed { idx, _ ->
            val widthOfCurrentPill =
                filterData?.sectionData?.primaryWidths?.let { ListUtils2.getSafely(it, idx) } ?: 0
            viewedWidth += widthOfCurrentPill
            if (viewedWidth <= maxWidth) {
                visibleItems.add(idx)
            }
        }
        val trackList = arrayListOf<PillRenderer.PillData?>()
        visibleItems.forEach { idx ->
            val pillData =
                filterData?.sectionData?.primaryItems?.let { ListUtils2.getSafely(it, idx) } as? PillRenderer.PillData
            // isTracked is set here, on the calling thread, so later scroll events do not queue
            // the same pill again before the coroutine has run.
            if (pillData == null || !pillData.isTracked) {
                pillData?.isTracked = true
                trackList.add(pillData)
            }
        }
        trackImpressions(trackList)
    }

    /**
     * Uses the same cumulative-width rule as trackPrimaryRail, applied to the secondary rail's
     * widths.
     */
    private fun trackSecondaryRail(maxWidth: Int) {
        val visibleItems = arrayListOf<Int>()
        var viewedWidth = 0
        filterData?.sectionData?.secondaryItems?.forEachIndexed { idx, _ ->
            val widthOfCurrentPill =
                filterData?.sectionData?.secondaryWidths?.let { ListUtils2.getSafely(it, idx) } ?: 0
            viewedWidth += widthOfCurrentPill
            if (viewedWidth <= maxWidth) {
                visibleItems.add(idx)
            }
        }
        val nonTrackedVisibleItems = arrayListOf<PillRenderer.PillData?>()
        visibleItems.forEach { idx ->
            val pillData =
                filterData?.sectionData?.secondaryItems?.let { ListUtils2.getSafely(it, idx) } as? PillRenderer.PillData
            if (pillData == null || !pillData.isTracked) {
                pillData?.isTracked = true
                nonTrackedVisibleItems.add(pillData)
            }
        }
        trackImpressions(nonTrackedVisibleItems)
    }

    // ===== Gradient sizing =====
    private fun setGradientHeight(height: Int) {
        // Assigning layoutParams again makes the new height take effect on the next layout.
        leftGradient.layoutParams = leftGradient.layoutParams.apply { this.height = height }
        rightGradient.layoutParams = rightGradient.layoutParams.apply { this.height = height }
    }

    // ===== Scroll metrics =====
    private fun onScrollChanged(
        scrollView: View,
        scrollX: Int,
        scrollY: Int,
        oldX: Int,
        oldY: Int
    ) {
        // Small steps are reported to the listener, while larger jumps only update the stored
        // position.
        if (abs(scrollX - oldX) <= scrollThreshold) {
            listener?.onPositionSelected(scrollX)
        } else {
            filterData?.sectionData?.scrollPosition = scrollX
        }
        // For example, content 1000 wide in a 400-wide viewport gives a scrollable range of 600.
        // At scrollX 300 the budget is 300/600*1000 = 500, so pills whose summed widths stay
        // within 500 count as seen.
        val totalWidth = scrollContent?.width ?: 0
        val totalViewedWidth =
            this.scrollView?.width?.let { totalWidth - it } ?: 0
        val currentViewedWidth = abs(scrollX)
        // Scrolled fraction of the scrollable range, scaled to the full content width
        val maxWidth =
            (currentViewedWidth.toFloat() / abs(totalViewedWidth) * totalWidth)
                .toInt()
        trackVisibleItems(maxWidth)
    }

    private fun updateVisiblePills() {
        // scrollPadding widens or narrows the visible range used here. Only items in that range
        // get StatePayload(true); the others keep the false state sent when scrolling began.
        recyclerView?.let {
            val firstVisibleItem =
                ViewUtils2.getFirstVisiblePosition(it, scrollPadding)
            val lastVisibleItem =
                ViewUtils2.getLastVisiblePosition(it, scrollPadding)
            adapter?.getItems()?.forEachIndexed { index, _ ->
                if (index in firstVisibleItem..lastVisibleItem) {
                    adapter?.notifyItemChanged(index, PillRenderer.StatePayload(true))
                }
            }
        }
    }

    // ===== Threading helper =====
    private class ExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Cancellation is not logged. On the JVM, the coroutines CancellationException is this
         * same java.util.concurrent type.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) {
                AtomicLibInit.logException(exception)
            }
        }
    }

    // ===== Edge padding =====
    private fun applyEdgePadding(isStart: Boolean, pillView: View) {
        // The start pill sets the left padding to its width minus the overlap, so the first item
        // starts under the pill's edge. A 120px pill with a 16px overlap gives 104px. It also sets
        // the right padding to 0.
        if (isStart) {
            recyclerView?.setPadding(
                pillView.measuredWidth - AtomicLibInit.getDimensionPixelOffset(DimenRes.edge_pill_overlap),
                AtomicLibInit.getDimensionPixelOffset(DimenRes.rail_vertical_padding),
                0,
                AtomicLibInit.getDimensionPixelOffset(DimenRes.rail_vertical_padding)
            )
        } else {
            // The end pill keeps the left padding the start pill set earlier, since its post runs
            // second, and only changes the right side.
            recyclerView?.setPadding(
                recyclerView?.paddingLeft ?: 0,
                AtomicLibInit.getDimensionPixelOffset(DimenRes.rail_vertical_padding),
                pillView.measuredWidth - AtomicLibInit.getDimensionPixelOffset(DimenRes.edge_pill_overlap),
                AtomicLibInit.getDimensionPixelOffset(DimenRes.rail_vertical_padding)
            )
        }
    }

    companion object
}
