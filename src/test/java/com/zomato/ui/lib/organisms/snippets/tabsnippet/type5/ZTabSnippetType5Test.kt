/*
 * Builds a type 5 tab rail in a themed context and attaches a listener that records each clicked
 * item with its index. The rail is fed two items, the second marked selected. The test then checks
 * the tab count, the preselected position, a tab's label and that setting the data told the
 * listener nothing, before it selects the first tab by hand.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.view.ContextThemeWrapper
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The type 5 tab rail: a tab a data item with the item marked selected selected, told to no one;
 * a tab picked afterwards marks its item alone and is told to the listener.
 */
@RunWith(AppHostRunner::class)
class ZTabSnippetType5Test {

    @Test
    fun showsTheSelectedItemAndHandsOnATabPickedAfterwards() {
        val daily = TabSnippetItemDataType5(titleData = TextData("Daily"))
        val weekly = TabSnippetItemDataType5(titleData = TextData("Weekly"), isSelected = true)
        val picked = mutableListOf<Pair<TabItemData?, Int?>>()
        val rail = ZTabSnippetType5(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        rail.interaction = object : TabSnippetListener {
            override fun onTabSnippetItemClicked(baseTabSnippetData: TabSnippetData, tabItemData: TabItemData?, index: Int?) {
                picked += tabItemData to index
            }
        }

        rail.setData(TabSnippetType5Data(items = listOf(daily, weekly)))
        assertEquals(2, rail.tabCount)
        assertEquals(1, rail.selectedTabPosition)
        // Each tab's custom view is a TabItemView whose child 1 is the title TextView.
        assertEquals("Daily", ((rail.getTabAt(0)?.customView as TabItemView).getChildAt(1) as android.widget.TextView).text)
        assertEquals(emptyList<Pair<TabItemData?, Int?>>(), picked)

        // This is a user pick: the listener gets the daily item with index 0, and the selection
        // flags on both data items follow it.
        rail.getTabAt(0)?.select()
        assertEquals(listOf<Pair<TabItemData?, Int?>>(daily to 0), picked)
        assertEquals(listOf(true, false), listOf(daily.isSelected, weekly.isSelected))
    }
}
