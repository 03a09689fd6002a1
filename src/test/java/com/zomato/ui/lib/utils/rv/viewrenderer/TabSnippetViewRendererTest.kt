/*
 * Builds a TabSnippetType5Data with two items and binds it through TabSnippetViewRenderer. It then
 * reads the ZTabSnippetType5 rail, which is child 0 of the TabSnippetLayout item view. The rail's
 * selected position and the listener's recorded indexes cover both directions: data to view on
 * bind and rebind, and view to listener on a pick.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetItemDataType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * A type 5 tab row of a list: its rail shows the row's items with the marked one selected, a tab
 * picked reaches the renderer's listener, and an item-change payload shows the row's new selection.
 */
@RunWith(AppHostRunner::class)
class TabSnippetViewRendererTest {

    @Test
    fun showsTheRowsTabsHandsOnAPickAndRebindsChangedItems() {
        // daily is marked selected, so binding must select index 0 on the rail.
        val daily = TabSnippetItemDataType5(titleData = TextData("Daily"), isSelected = true)
        val weekly = TabSnippetItemDataType5(titleData = TextData("Weekly"))
        val row = TabSnippetType5Data(items = listOf(daily, weekly))
        val picked = mutableListOf<Int?>()
        // Built with listenAfterSetData = true. The empty picked list after bind shows that
        // selecting the initial tab during bind does not reach the listener.
        val renderer = TabSnippetViewRenderer(object : TabSnippetListener {
            override fun onTabSnippetItemClicked(baseTabSnippetData: TabSnippetData, tabItemData: TabItemData?, index: Int?) {
                picked += index
            }
        }, listenAfterSetData = true)
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

        val holder = renderer.createViewHolder(parent)
        renderer.bindView(row, holder)
        val rail = (holder.itemView as TabSnippetLayout).getChildAt(0) as ZTabSnippetType5
        assertEquals(2, rail.tabCount)
        assertEquals(0, rail.selectedTabPosition)
        assertEquals(emptyList<Int?>(), picked)

        // A pick of tab 1 after binding reaches the listener with index 1.
        rail.getTabAt(1)?.select()
        assertEquals(listOf<Int?>(1), picked)

        // The items are changed in place back to daily. TabSnippetItemChangePayload makes
        // rebindView reapply the items' selection to the same rail, moving it back to 0.
        daily.isSelected = true
        weekly.isSelected = false
        renderer.rebindView(row, holder, listOf(TabSnippetLayout.TabSnippetItemChangePayload()))
        assertEquals(0, rail.selectedTabPosition)
    }
}
