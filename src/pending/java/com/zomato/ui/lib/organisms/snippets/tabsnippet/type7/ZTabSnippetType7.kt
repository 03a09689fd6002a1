/*
 * Builds a tab strip from TabSnippetType7Data, giving each tab an inflated custom view with a
 * title, a tag and an optional Lottie animation. setData stores the data, clears the tabs, styles
 * the container and selected indicator, adds one tab per item, replays selection and sets padding.
 * replaceItems rebinds the existing tabs when the item count matches, and otherwise falls back to
 * setData. Selection events go through updateTabSelected, which flips the item's flag, stores it
 * and queues a recolor of that tab. Most helpers read getCurrentData() rather than taking data as
 * a parameter, so the data has to be stored before they run.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.DefaultStyles
import com.zomato.ui.lib.R
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.data.TooltipProvider
import com.zomato.ui.lib.utils.PillViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

class ZTabSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = com.zomato.sushilib.R.attr.J,
    interaction: TabSnippetListener? = null,
    var layoutConfig: LayoutConfigData? = null,
    tabConfig: TabConfig? = null
) : BaseTabSnippet(context, attrs, defStyle, interaction, tabConfig),
    TabLayout.OnTabSelectedListener, TooltipProvider, TabSnippetView<TabSnippetType7Data>, DataConsumer<TabSnippetType7Data> {

    /**
     * Used in addTab for each tab's padding. It is read once at construction, so a later change
     * only affects tabs added after it.
     */
    var size4 = context.resources.getDimensionPixelSize(R.dimen.n2)
    /**
     * When true, onInterceptTouchEvent claims every touch event, so the tabs under it never
     * receive touches.
     */
    var disableTouch = false
    /**
     * Every listener callback (click, unselect, tooltip) reads this field, so while it is null
     * those events are dropped without error.
     */
    private var interaction: TabSnippetListener? = interaction


    /**
     * Chooses horizontal padding by render state. Rendered data (isRenderPending false) gets J3
     * padding with clipToPadding off, so content can draw into the padding. Pending or absent data
     * gets E3 padding with clipping on. setData calls this last, after the tabs exist.
     */
    private fun applyTabStyle() {
        val data = getCurrentData() as? TabSnippetType7Data
        if (data != null && !data.isRenderPending) {
            clipToPadding = false
            ViewUtils2.setPaddingDimen(this, start = R.dimen.J3, end = R.dimen.J3)
        } else {
            ViewUtils2.setPaddingDimen(this, start = R.dimen.E3, end = R.dimen.E3)
            clipToPadding = true
        }
    }

    /**
     * Styles the container and the selected-tab indicator from the current tabConfig, falling back
     * to a resource default for each missing field. Rendered data gets partly rounded corners and
     * full width. Pending data is sized by setUpParams and gets a single uniform radius.
     */
    private fun setupTabBackground() {
        setSelectedTabIndicatorColor(resources.getColor(R.color.w))
        val data = getCurrentData() as? TabSnippetType7Data
        if (data != null && !data.isRenderPending) {
            val cornerRadius = getCurrentData()?.tabConfig?.cornerRadius?.let {
                ViewUtils2.resolveDimen(it).toFloat()
            } ?: context.resources.getDimension(R.dimen.B2)
            // The radii are four x/y corner pairs, and only the first and last pairs are rounded.
            // With a radius of 12px the array is [12,12,0,0,0,0,12,12].
            val radii = floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius)
            val bgColor = ViewUtils2.resolveColorData(context, (getCurrentData() as? TabSnippetType7Data)?.tabConfig?.bgColor) ?: context.resources.getColor(R.color.r0)
            val borderColor = ViewUtils2.resolveColorData(context, getCurrentData()?.tabConfig?.borderColor) ?: ContextCompat.getColor(context, R.color.w)
            val borderWidth = getCurrentData()?.tabConfig?.borderWidth?.let {
                ViewUtils2.resolveDimen(it)
            } ?: context.resources.getDimensionPixelOffset(R.dimen.j)

            ViewUtils2.setBackgroundStyle(this, bgColor,
                radii, borderColor, borderWidth)
            // Reassigning the modified params is what makes the new MATCH_PARENT width take
            // effect.
            layoutParams?.let { params ->
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams = params
            }
            ViewUtils2.setCornerRadius(this, cornerRadius)
        } else {
            // In the pending branch outline clipping is turned off, and the view's width and
            // height come from the config through setUpParams.
            clipToOutline = false
            val borderColor = ViewUtils2.resolveColorData(context, getCurrentData()?.tabConfig?.borderColor) ?: ContextCompat.getColor(context, R.color.w)
            val borderWidth = getCurrentData()?.tabConfig?.borderWidth?.let {
                ViewUtils2.resolveDimen(it)
            } ?: context.resources.getDimensionPixelOffset(R.dimen.j)
            setUpParams(getCurrentData()?.tabConfig)
            val bgColor = ViewUtils2.resolveColorData(context, (getCurrentData() as? TabSnippetType7Data)?.tabConfig?.bgColor) ?: context.resources.getColor(R.color.r0)
            val cornerRadius = getCurrentData()?.tabConfig?.cornerRadius?.let {
                ViewUtils2.resolveDimen(it).toFloat()
            } ?: context.resources.getDimension(R.dimen.B2)
            ViewUtils2.setBackgroundStyleFloat(
                this,
                bgColor,
                cornerRadius,
                borderColor,
                borderWidth
            )
        }

        // Runs for both branches. The indicator reuses the container's corner radius, so the
        // selected highlight matches the container's rounding.
        val indicatorColor = ViewUtils2.resolveColorData(context, getCurrentData()?.tabConfig?.indicatorColor) ?: context.resources.getColor(R.color.c1)
        val cornerRadius =
            getCurrentData()?.tabConfig?.cornerRadius?.let { ViewUtils2.resolveDimen(it).toFloat() } ?: context.resources.getDimension(R.dimen.B2)
        val selectedBorderColor = ViewUtils2.resolveColorData(
            context,
            getCurrentData()?.tabConfig?.selectedBorderColor
        ) ?: ContextCompat.getColor(context, R.color.c1)
        val selectedBorderWidth = getCurrentData()?.tabConfig?.selectedBorderWidth?.let {
            ViewUtils2.resolveDimen(it)
        } ?: context.resources.getDimensionPixelOffset(R.dimen.E3)

        val selectedIndicator = ViewUtils2.createBackgroundDrawable(
            indicatorColor,
            cornerRadius,
            selectedBorderColor,
            selectedBorderWidth
        )

        // configureTabLayout sets INDICATOR_GRAVITY_STRETCH, so this drawable fills the selected
        // tab's full height and acts as a pill behind it.
        setSelectedTabIndicator(selectedIndicator)
    }

    /**
     * Fills one tab's custom view. The title and tag content come from the item, the tag is chosen
     * by the item's selection flag, and the animation view is shown only when animation data
     * exists. If data is null it returns and leaves the view unchanged. Final colors are applied
     * later by scheduleItemColors.
     */
    private fun bindTabView(tabItemView: View, data: TabSnippetItemDataType7?) {
        data ?: return

        val titleTextView = tabItemView.findViewById<ZTextView>(ViewIds.Kn)
        titleTextView?.let {
            ViewUtils2.setText(
                it,
                TextData2.TextDataBuilder.build(
                    22,
                    data.titleData,
                    mDefaultStyle = DefaultStyles.y
                )
            )
        }

        val tagTextView = tabItemView.findViewById<ZTag>(ViewIds.Ql)
        val selectedTagData = data.selectedTagData
        val unSelectedTagData = data.unSelectedTagData
        // isSelected is a nullable Boolean, and null counts as unselected, so such an item shows
        // unSelectedTagData.
        val tagData = if (data.isSelected == true) selectedTagData else unSelectedTagData

        tagTextView?.configure(tagData, mDefaultStyle = R.color.s0)

        tagTextView?.setTextSize(
            tagData?.textData?.font?.let { ViewUtils2.getFontSizeSp(it) } ?: 31
        )

        tagTextView?.setTextColor(
            ViewUtils2.resolveColor(
                context,
                tagData?.textData?.color
            ) ?: ContextCompat.getColor(context, R.color.o0)
        )

        tagTextView?.compoundDrawablePadding = ViewUtils2.getDimenPx(context, R.dimen.R3)


        val lottieImageView = tabItemView.findViewById<ZLottieAnimationView>(ViewIds.tb)
        val animData = data.imageData?.animate
        // Without animation data the Lottie view is set to GONE, so it takes no space in the tab.
        if (animData != null) {
            lottieImageView?.visibility = View.VISIBLE
            lottieImageView?.let { PillViewUtils.setLottieViewSize(it, animData, R.dimen.D2, R.dimen.b2) }
            lottieImageView?.loadAnimation(animData)
        } else {
            lottieImageView.visibility = View.GONE
        }
        // Colors are not set directly here. They are queued so they land after the binding above.
        scheduleItemColors(tabItemView, data)
    }


    /**
     * Posts updateItemColors with no delay when removeDelay is true, otherwise after 250 ms. The
     * runnable captures this tab view and item but reads tabConfig when it runs, so data replaced
     * within the delay is colored with the newer config.
     */
    private fun scheduleItemColors(tabItemView: View, dataType: TabSnippetItemDataType7?) {
        postDelayed({
            updateItemColors(tabItemView, dataType, this)
        }, if ((getCurrentData() as? TabSnippetType7Data)?.removeDelay == true) 0L else 250L)
    }

    /**
     * The parameter named context is the snippet itself, and context.context is its Android
     * Context. Applies the title color by selection state, then the tag's fill, border and text
     * colors, and finally its padding.
     */
    private fun updateItemColors(
        tabItemView: View,
        dataType: TabSnippetItemDataType7?,
        context: ZTabSnippetType7
    ) {
        val titleTextView = tabItemView.findViewById<ZTextView>(ViewIds.Kn)
        val textColor = if (dataType?.isSelected == true) {
            ViewUtils2.resolveColor(context.context, context.getCurrentData()?.tabConfig?.selectedTitleColor)
                ?: ContextCompat.getColor(context.context, R.color.j1)
        } else {
            ViewUtils2.resolveColor(context.context, context.getCurrentData()?.tabConfig?.unselectedTitleColor)
                ?: ContextCompat.getColor(context.context, R.color.z0)
        }

        titleTextView?.setTextColor(textColor)
        val tagTextView = tabItemView.findViewById<ZTag>(ViewIds.Ql)
        // Uses the same selected/unselected choice as bindTabView, so the tag's colors come from
        // the same tag data as its content.
        val tagData =
            if (dataType?.isSelected == true) dataType?.selectedTagData else dataType?.unSelectedTagData
        tagTextView?.setTagColor(
            tagData?.tagColor?.let {
                ViewUtils2.resolveColor(context.context, it)
            } ?: Color.WHITE
        )
        tagTextView?.setBorderColor(
            tagData?.borderColor?.let {
                ViewUtils2.resolveColor(
                    context.context,
                    it
                )
            } ?: ContextCompat.getColor(context.context, R.color.s0)
        )

        tagTextView?.setTextColor(
            ViewUtils2.resolveColor(
                context.context,
                tagData?.textData?.color
            ) ?: ContextCompat.getColor(context.context, R.color.o0)
        )

        tagTextView?.let {
            ViewUtils2.setPaddingDimen(it, start = R.dimen.J3, top = R.dimen.z, bottom = R.dimen.z)
        }
    }

    /**
     * Does nothing while the view has no layoutParams, as before it is attached to a parent. Width
     * is MATCH_PARENT only when fullWidth is true. Height is WRAP_CONTENT when wrapHeight is true,
     * otherwise the resolved tabHeight, or t2 when tabHeight is missing.
     */
    private fun setUpParams(config: TabConfig?) {
        if (layoutParams != null) {
            val params = layoutParams
            params.width =
                if (config?.fullWidth ?: false) ViewGroup.LayoutParams.MATCH_PARENT
                else ViewGroup.LayoutParams.WRAP_CONTENT
            params.height =
                if (config?.wrapHeight == true) ViewGroup.LayoutParams.WRAP_CONTENT
                else (config?.tabHeight?.let
                { ViewUtils2.resolveDimen(it) }
                        ?: context.resources.getDimensionPixelOffset(R.dimen.t2))
            layoutParams = params
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab ?: return
        val position = tab.position
        val currentData = getCurrentData()
        // Acts only when the layout's selected position differs from the stored index. For
        // example, setData stores index 2 and adds tab 2 as selected, so replaying onTabSelected
        // for tab 2 fires no haptic, callback or tracking.
        if (currentData != null && getSelectedTabPosition() != getCurrentSelectedIdx()) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            updateTabSelected(tab, true)
            // The item handed to the listener may be null when the data has no items.
            getInteraction()?.onTabSnippetItemClicked(
                currentData,
                getCurrentData()?.items?.let { ListUtils2.safeGet(it, position) },
                position
            )
            // Tracking happens only when both the analytics provider and its trackHandler exist.
            ExceptionLoggerProvider.getAnalyticsProvider()?.trackHandler?.let {
                it.trackTabSelected(
                    getCurrentData()?.items?.let { items -> ListUtils2.safeGet(items, position) }
                )
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab ?: return
        // The item's flag is cleared even when no listener is set. The listener is notified only
        // when data exists.
        updateTabSelected(tab, false)
        getCurrentData()?.let {
            getInteraction()?.onTabSnippetItemUnSelected(
                it,
                getCurrentData()?.items?.let { it1 -> ListUtils2.safeGet(it1, tab.position) }
            )
        }
    }


    /**
     * Re-tapping the selected tab does nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Fixed mode with fill gravity gives every tab an equal share of the width. The indicator
     * slides linearly between tabs and stretches to full height.
     */
    override fun configureTabLayout() {
        tabMode = TabLayout.MODE_FIXED
        tabGravity = TabLayout.GRAVITY_FILL
        addOnTabSelectedListener(this)
        setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_STRETCH)
        setTabIndicatorAnimationMode(TabLayout.INDICATOR_ANIMATION_MODE_LINEAR)
    }


    override fun getInteraction(): TabSnippetListener? = interaction
    override fun setInteraction(interaction: TabSnippetListener?) {
        this.interaction = interaction
    }


    /**
     * Inflates a new tab view without a parent. Its layout config comes from the data if present,
     * otherwise from the constructor's layoutConfig, otherwise a default with H3 top and bottom
     * padding. The view is then bound and wrapped in a tab inserted at index i.
     */
    override fun addTabItem(i: Int, item: TabItemData?, config: TabConfig?) {
        val tabItemView = LayoutInflater.from(context).inflate(LayoutIds.N3, null, false)
        // Sizes the snippet itself, not the tab view, and repeats this for every tab added.
        setUpParams(config)
        (getCurrentData() as? TabSnippetType7Data)?.layoutConfigData?.let { layoutConfigData ->
            tabItemView?.let { ViewUtils2.applyLayoutConfig(it, layoutConfigData) }
        } ?: tabItemView?.let {
            val layoutConfigData = layoutConfig ?: LayoutConfigData(
                paddingTop = R.dimen.H3, paddingBottom = R.dimen.H3)
            ViewUtils2.applyLayoutConfig(it, layoutConfigData)
        }

        val data = item as? TabSnippetItemDataType7
        bindTabView(tabItemView, data)

        val tab = newTab()
        tab.customView = tabItemView
        // The generated id identifies this tab, and it is passed to showTooltip below for the
        // item's tooltip.
        tab.id = ViewCompat.generateViewId()

        val isSelected = item?.isSelected ?: false
        // The item's own flag decides whether the tab is added as selected.
        addTab(tab, i, isSelected)
        notifyTabsChanged()

        val tabItemData = item as? TabSnippetItemDataType7
        tabItemData?.tooltipData?.let { td ->
            getInteraction()?.showTooltip(td, tab.id)
        }
    }

    /**
     * position is -1 when the tab is null or not in the layout, and then nothing happens. Only
     * tabs with a custom view and an item at that position are updated. The selection flag is
     * written, stored through updateItem, then recolored.
     */
    override fun updateTabSelected(tab: TabLayout.Tab?, b: Boolean) {
        val position = tab?.position ?: -1
        if (position == -1) return
        tab?.customView?.let { tabItemView ->
            getCurrentData()?.items?.let { it ->
                ListUtils2.safeGet(
                    it, position)
            }?.let { item ->
                item.setSelected(b)
                updateItem(position, item)
                scheduleItemColors(tabItemView, item as? TabSnippetItemDataType7)
            }
        }
    }

    override fun addTab(tab: TabLayout.Tab, i: Int, selected: Boolean) {
        // The parent's addTab runs first, so tab.view and the custom view's parent exist before
        // the padding below is applied.
        super.addTab(tab, i, selected)

        // Padding on the tab view
        tab.view?.setPadding(0, size4, 0, size4)

        // Padding on parent container of tab items
        val tabItemParent = tab.customView?.parent as? LinearLayout
        tabItemParent?.apply {
            // Clearing the minimum width lets the tab shrink to its content.
            minimumWidth = 0
            val params = layoutParams as? LinearLayout.LayoutParams
            if (params != null) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                setPadding(size4, 0, size4, 0)
            }
            layoutParams = params
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (disableTouch) {
            return true
        } else {
            return super.onInterceptTouchEvent(ev)

        }
    }

    // Rebinds the existing tabs when the item count is unchanged, otherwise rebuilds all tabs.
    fun replaceItems(data: TabSnippetType7Data?) {
        // prepareData runs before any count check, so it applies whether the tabs are rebound or
        // rebuilt.
        prepareData(data)
        // Null data or null items rebuild through setData, which leaves an empty strip for null
        // data.
        val newItemCount = data?.items?.size ?: return setData(data)
        val currentTabCount = getTabCount()
        // For example, 3 tabs and 4 items means a full rebuild. 4 tabs and 4 items means tabs are
        // rebound in place.
        if (newItemCount != currentTabCount) return setData(data)

        // The data is stored before rebinding because the color helpers read getCurrentData().
        setCurrentData(data)
        data.items?.forEachIndexed { index, i ->
            updateItem(index, i)

            val tab = getTabAt(index)
            val itemView = tab?.customView

            // This check does not depend on index, so in one pass either every tab is rebound or
            // none is. The stored items are updated either way.
            if (getSelectedTabPosition() != getCurrentSelectedIdx()) {
                itemView?.let { bindTabView(it, i) }
            }
        }
        notifyTabsChanged()
    }


    override fun setData(data: TabSnippetType7Data?) {
        // The data is stored first because setupTabBackground, addTabItem and applyTabStyle all
        // read getCurrentData().
        setCurrentData(data)
        removeAllTabs()
        // Null data leaves the strip with no tabs and its styling unchanged.
        data ?: return
        setupTabBackground()

        data.items?.forEachIndexed { index, tabItem ->
            if (tabItem.isSelected == true) {
                // If several items are flagged as selected, the last one sets the stored index.
                setCurrentSelectedIdx(index)
            }
            addTabItem(index, tabItem, data.tabConfig)

        }
        // Replays selection for the stored index. getTabAt may return null, and onTabSelected then
        // returns at once.
        onTabSelected(getTabAt(getCurrentSelectedIdx()))
        // Padding is applied last, after the background and all tabs are in place.
        applyTabStyle()
    }
}
