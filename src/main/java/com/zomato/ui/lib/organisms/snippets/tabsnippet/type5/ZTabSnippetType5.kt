/*
 * A horizontal tab bar that shows TabSnippetType5Data items as custom TabItemView tabs. setData
 * stores the data as currentData, works out the per-tab end margin, calls setupTabs, then sizes
 * the bar. When no explicit height is given, a posted pass sets the height after layout. The
 * overridden addItemTab and addTab hooks create each tab view and set its margins from currentData
 * and marginEnd, so the margin must be computed before tabs are built. Scroll changes go to the
 * listener and to currentData. Tab mode and indicator width are checked again on every layout,
 * either from tabConfig.tabMode or by measuring the tab strip against the screen width.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.DefaultTabConstants
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabIndicatorType
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetView

class ZTabSnippetType5
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DefaultTabConstants.zTabSnippetStyle,
    override var interaction: TabSnippetListener? = null,
    tabConfig: TabConfig? = null
) : BaseTabSnippet(context, attrs, defStyleAttr, interaction, tabConfig),
    DataConsumer<TabSnippetType5Data>,
    TabSnippetView<TabSnippetType5Data> {

    init {
        // Starts at the default tab height; setData may replace this with an explicit or posted
        // height.
        setDimensions(ViewGroup.LayoutParams.WRAP_CONTENT, resources.getDimensionPixelOffset(DimenRes.defaultTabHeight))

        // View.setOnScrollChangeListener needs API 23, so on older devices scroll offsets are
        // neither reported nor passed to the data.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setOnScrollChangeListener { _, scrollX, _, _, _ ->
                this.interaction?.onTabLayoutScrolled(scrollX)
                currentData?.updateScrollPosition(scrollX)
            }
        }

        // Starts scrollable; updateIndicator may switch to fixed once the strip is measured during
        // layout.
        tabMode = TabLayout.MODE_SCROLLABLE
    }

    // Example: screen 120 px, padding 40, base margin 20 gives offSet 60 and modulus 2.0. That is
    // a whole number, so offset is 60 / 2 = 30, which is larger than 20, and marginEnd becomes 30.
    // With a 1080 px screen, modulus is 18.0 and offset is 3, so the base 20 is kept. A fractional
    // modulus always keeps the base margin.
    private fun updateMarginEnd() {
        val screenWidth = ViewUtils2.getScreenWidth(context)
        val startEndPadding = resources.getDimensionPixelOffset(DimenRes.tabStartEndPadding)
        val offSet =
            startEndPadding + ((currentData as? TabSnippetType5Data)?.subTabConfig?.defaultMarginEnd ?: defaultMarginEnd)

        // When whole tab slots fit the screen exactly, the margin is derived from the slot count
        val modulus = (screenWidth / offSet.toFloat())

        marginEnd = if (modulus % 1 == 0.0f) {
            val offset = offSet / modulus.toInt()
            if (offset > ((currentData as? TabSnippetType5Data)?.subTabConfig?.defaultMarginEnd ?: defaultMarginEnd)) {
                offset
            } else {
                (currentData as? TabSnippetType5Data)?.subTabConfig?.defaultMarginEnd ?: defaultMarginEnd
            }
        } else {
            (currentData as? TabSnippetType5Data)?.subTabConfig?.defaultMarginEnd ?: defaultMarginEnd
        }
    }

    private fun updateTabMode() {
        // The strip that holds the tab views is child 0; if it is not a ViewGroup, the mode is
        // left unchanged.
        val tabStripLayoutView = getChildAt(0) as? ViewGroup ?: return
        // UNSPECIFIED specs measure the strip at its natural width, so the result is the total
        // width of all tabs.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        tabStripLayoutView.measure(widthMeasureSpec, heightMeasureSpec)
        val measuredTabStripLayoutWidth = tabStripLayoutView.measuredWidth

        // Tabs that fit within the screen width use fixed mode; wider strips scroll.
        tabMode = if (measuredTabStripLayoutWidth <= ViewUtils2.getScreenWidth(context)) {
            TabLayout.MODE_FIXED
        } else {
            TabLayout.MODE_SCROLLABLE
        }
    }

    private fun setupTabScroll(tabData: TabSnippetType5Data?) {
        val selectedTab = tabData?.selectedTabIndex?.toInt()
        // With a selected index, restoreScroll sets scrollX from that number; without one, the bar
        // is reset to the start.
        if (selectedTab != null) {
            restoreScroll(tabData)
        } else {
            scrollX = 0
        }
    }

    private fun bindTabItem(index: Int, type5: TabSnippetItemDataType5) {
        (getTabAt(index)?.customView as? TabItemView)?.let { it.bind(it, type5, tabConfig) }
    }

    override fun addItemTab(index: Int, tab: TabItemData, tabConfig: TabConfig?) {
        val context = this.context
        val type5 = (tab as? TabSnippetItemDataType5)
        // Only a title with more than one line counts as exceeding; a missing line count gives
        // false.
        val isMaxLinesExceeding = type5?.titleData?.numberOfLines?.run { this > 1 } ?: false

        val tabItem = TabItemView(context, isTitleMaxLinesExceeding = isMaxLinesExceeding).also {
            it.setItemData(type5, tabConfig)
        }

        val newTab = newTab().apply {
            customView = tabItem
        }
        // The tab is added unselected; the addTab override below then sets its padding and
        // margins.
        addTab(newTab, index, false)
    }

    override fun refreshData() {
        // With this flag set, reloadTabs waits until this view has been laid out, so tab positions
        // exist when it runs.
        if ((currentData as? TabSnippetType5Data)?.shouldMoveToSelectedTabPostInflation == true) {
            ViewUtils2.runAfterLayout(this) { reloadTabs() }
        } else {
            reloadTabs()
        }
    }

    override fun applyDefaultStyle() {
        clipToPadding = true
        elevation = resources.getDimension(DimenRes.tabElevation)
        setBackgroundColor(ViewUtils2.resolveColor(context, ColorToken.COLOR_BACKGROUND_PRIMARY))
        setTabRippleColorResource(android.R.color.transparent)
    }

    override fun setTabSelected(tab: TabLayout.Tab?, selected: Boolean) {
        // A null tab maps to -1 and is ignored.
        val position = tab?.position ?: -1
        if (position == -1) return
        val tabChild = (tab?.customView as? TabItemView)
        // The data item's isSelected is updated first, then pushed through updateTabItem, and only
        // then drawn on the view. If no item exists at that position, nothing changes.
        tabChild?.run {
            val item = currentData?.items?.let { ListUtils2.getItemAt(it, position) }
            item?.let {
                it.isSelected = selected
                updateTabItem(position, it)
                tabChild.setItemSelected(tabChild, it.isSelected ?: false)
            }
        }
    }

    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        (tab.customView?.parent as? LinearLayout)?.run {
            minimumWidth = 0
            val params = (layoutParams as? LinearLayout.LayoutParams)
            if (params != null) {
                setPadding(0, 0, 0, 0)
                if (position == 0) {
                    // Only the first tab gets a start margin: subTabConfig.marginStart if set,
                    // otherwise this view's own marginStart.
                    params.marginStart =
                        (currentData as? TabSnippetType5Data)?.subTabConfig?.marginStart
                            ?: marginStart
                    params.marginEnd = marginEnd
                } else {
                    params.marginEnd = marginEnd
                }
                // marginTop is given in dp and converted to px; when it is absent the margin is 0.
                params.topMargin =
                    (currentData as? TabSnippetType5Data)?.subTabConfig?.marginTop?.let(ViewUtils2::dpToPx)
                        ?: 0
                params.bottomMargin = marginVertical
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Mode and indicator are checked again on every layout, so a size change can flip between
        // fixed and scrollable.
        updateIndicator()
    }

    fun updateIndicator() {
        val indicatorType = currentData?.tabConfig?.tabMode
        // With no configured mode, the mode is chosen by measurement and the indicator width is
        // left as it is.
        if (indicatorType == null) {
            updateTabMode()
            return
        }
        when (indicatorType) {
            TabIndicatorType.SCROLLABLE -> {
                isTabIndicatorFullWidth = true
                tabMode = TabLayout.MODE_SCROLLABLE
            }
            TabIndicatorType.FIXED -> {
                // A fixed indicator spans the full tab only when isFullWidth is true.
                isTabIndicatorFullWidth = (currentData?.tabConfig?.isFullWidth ?: false)
                tabMode = TabLayout.MODE_FIXED
            }
        }
    }

    fun restoreScroll(tabData: TabSnippetType5Data?) {
        val scrollX = tabData?.selectedTabIndex?.toInt()
        if (scrollX != null) {
            this.scrollX = scrollX
        }
    }

    fun bindTabData(tabData: TabSnippetType5Data?) {
        val scrollX = tabData?.selectedTabIndex?.toInt()
        if (scrollX != null) {
            this.scrollX = scrollX
        }
        // When the item count matches, the existing tabs are updated in place. A different count,
        // or null data or items, rebuilds everything through setData.
        if (tabData?.items?.size == tabCount) {
            tabData?.items?.forEachIndexed { index, item ->
                updateTabItem(index, item)
                bindTabItem(index, item)
            }
            currentData = tabData
            updateMarginEnd()
            reloadTabs()
        } else {
            setData(tabData)
        }
    }

    override fun setData(tabData: TabSnippetType5Data?) {
        // Stored first because updateMarginEnd and the addTab override read currentData.
        currentData = tabData
        updateMarginEnd()
        val bgColor = ViewUtils2.resolveColorData(context, tabData?.bgColor)
            ?: ViewUtils2.resolveColor(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        setBackgroundColor(bgColor)
        val topPadding = currentData?.tabConfig?.topPadding?.let(ViewUtils2::dpToPx) ?: 0
        setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
        setupTabs(tabData)
        setupTabScroll(tabData)
        val height = tabData?.tabConfig?.indicatorHeight?.let(ViewUtils2::dpToPx)
            ?: resources.getDimensionPixelOffset(DimenRes.tabIndicatorHeight)
        setSelectedTabIndicatorHeight(height)
        val tabLayoutHeight: Int? = tabData?.tabSnippetType5Height?.toInt()
        var shouldUpdate = false
        // An explicit height is applied at once, but only when the layout params are
        // MarginLayoutParams. Otherwise it falls through to the posted pass.
        if (tabLayoutHeight != null && layoutParams is ViewGroup.MarginLayoutParams) {
            shouldUpdate = true
            val params = layoutParams
            params.height = tabLayoutHeight
            layoutParams = params
        }
        if (!shouldUpdate) {
            // Posted so that the first tab's height and this view's measuredHeight are available.
            post {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val params = layoutParams
                    var tabHeight: Int? = tabData?.subTabConfig?.tabHeight ?: tabData?.tabConfig?.tabHeight
                    // -2 is WRAP_CONTENT. For non-sticky bars the height is computed instead.
                    // Example: first tab 100, measured 120, indicator 6, offset 8 gives max(100,
                    // 120) + 6 + 8 = 134.
                    if (tabHeight == -2 && tabData?.isNonSticky == true) {
                        tabHeight = maxOf(getTabAt(0)?.customView?.height ?: 0, measuredHeight) + (
                                height + resources.getDimensionPixelOffset(DimenRes.tabHeightOffset)
                                )
                        if (tabHeight == 0) {
                            tabHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    // If neither config gives a height, the default tab height dimension is used.
                    val finalTabLayoutHeight = tabHeight ?: resources.getDimensionPixelOffset(DimenRes.defaultTabHeight)
                    params.height = finalTabLayoutHeight
                    // Extra height for a multi-line first title is added only to positive heights,
                    // so WRAP_CONTENT stays unchanged.
                    if (finalTabLayoutHeight > 0 && tabData != null) {
                        val titleData = tabData.items?.firstOrNull()?.titleData
                        if (titleData?.numberOfLines != null && (titleData.numberOfLines ?: 0) > 1) {
                            params.height += resources.getDimensionPixelOffset(DimenRes.multiLineTitleExtraHeight)
                        }
                    }
                    layoutParams = params
                }
            }
        }
        // The flag removes the ripple entirely; otherwise the ripple is set to transparent.
        if (currentData?.tabConfig?.shouldNotShowTabRippleColor == true) {
            tabRippleColor = null
        } else {
            setTabRippleColorResource(android.R.color.transparent)
        }

        // Applies the mode and indicator settings for the new data now, rather than only on the
        // next layout.
        updateIndicator()
    }
}
