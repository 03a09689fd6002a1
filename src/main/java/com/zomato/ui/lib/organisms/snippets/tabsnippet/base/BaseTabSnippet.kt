package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.lib.DimenRes

/**
 * A tab rail over a tab snippet's data: each item becomes a tab (made by the subclass), the item
 * marked selected is the selected tab, and a tab that the user picks or leaves marks its item and
 * is told to the [interaction] listener. Building or reloading the tabs tells the listener nothing.
 */
abstract class BaseTabSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    open var interaction: TabSnippetListener? = null,
    var tabConfig: TabConfig? = null
) : TabLayout(context, attrs, defStyleAttr) {

    var currentData: TabSnippetData? = null

    protected val defaultMarginEnd: Int = resources.getDimensionPixelOffset(DimenRes.tabStartEndPadding)
    protected val marginStart: Int = resources.getDimensionPixelOffset(DimenRes.tabStartEndPadding)
    protected val marginVertical: Int = 0
    protected var marginEnd: Int = defaultMarginEnd

    private var isBinding = false

    init {
        applyDefaultStyle()
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                setTabSelected(tab, true)
                val data = currentData ?: return
                if (!isBinding) interaction?.onTabSnippetItemClicked(data, itemAt(tab), tab.position)
            }

            override fun onTabUnselected(tab: Tab) {
                setTabSelected(tab, false)
                val data = currentData ?: return
                if (!isBinding) interaction?.onTabSnippetItemUnSelected(data, itemAt(tab))
            }

            override fun onTabReselected(tab: Tab) {}
        })
    }

    /** Adds the tab of [tab] at [index], unselected. */
    abstract fun addItemTab(index: Int, tab: TabItemData, tabConfig: TabConfig?)

    open fun applyDefaultStyle() {}

    /** Shows a tab picked or left. */
    open fun setTabSelected(tab: Tab?, selected: Boolean) {}

    open fun refreshData() {
        reloadTabs()
    }

    fun setDimensions(width: Int, height: Int) {
        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(width, height)).also {
            it.width = width
            it.height = height
        }
    }

    /** Builds a tab for each item of [data] and selects the one marked selected. */
    fun setupTabs(data: TabSnippetData?) {
        isBinding = true
        removeAllTabs()
        data?.items?.forEachIndexed { index, item ->
            addItemTab(index, item, data.tabConfig ?: tabConfig)
            updateTabItem(index, item)
        }
        isBinding = false
        reloadTabs()
    }

    /** Selects the tab whose item is marked selected, and shows every tab's state again. */
    fun reloadTabs() {
        val items = currentData?.items ?: return
        isBinding = true
        val selectedIndex = items.indexOfFirst { it.isSelected == true }
        if (selectedIndex >= 0 && selectedIndex != selectedTabPosition) getTabAt(selectedIndex)?.select()
        items.forEachIndexed { index, item -> setTabSelected(getTabAt(index), item.isSelected == true) }
        isBinding = false
    }

    /** Makes [item] the data of the tab at [index]. */
    fun updateTabItem(index: Int, item: TabItemData) {
        getTabAt(index)?.tag = item
    }

    private fun itemAt(tab: Tab): TabItemData? =
        tab.tag as? TabItemData ?: currentData?.items?.getOrNull(tab.position)
}
