/*
 * Renders type-7 tab snippet rows in a full-width TabSnippetLayout that is marked important for
 * accessibility and centres its content horizontally. On an item-change payload, the new data goes
 * to the first child through replaceItems instead of a full bind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.setAccessibilityImportance
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7

class TabSnippetType7VR(
    private val listener: TabSnippetListener? = null,
    private val viewPager: ViewPager? = null
) : BaseViewRenderer<TabSnippetData> (
    typeToken = TabSnippetType7Data::class.java
) {
     override fun createViewHolder(parent: ViewGroup): ViewHolder<TabSnippetData> {
         val tabSnippet = TabSnippetLayout(parent.context)
         tabSnippet.setListener(listener)
         tabSnippet.setupWithViewPager(viewPager)
         tabSnippet.layoutParams = ViewGroup.LayoutParams(
             ViewGroup.LayoutParams.MATCH_PARENT,
             ViewGroup.LayoutParams.WRAP_CONTENT
         )
         // Asks the shared helper to mark the layout as important for accessibility instead of
         // leaving the platform's automatic setting.
         setAccessibilityImportance(tabSnippet, View.IMPORTANT_FOR_ACCESSIBILITY_YES)
         // Centres the layout's children when they are narrower than the full-width row.
         tabSnippet.gravity = Gravity.CENTER_HORIZONTAL
         return ViewHolder(tabSnippet, tabSnippet)
     }

    override fun rebindView(
        item: TabSnippetData,
        holder: ViewHolder<TabSnippetData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // An item-change payload reaches replaceItems only when the first child is a
        // ZTabSnippetType7, and the data is null when the item is not TabSnippetType7Data. Every
        // other payload gets only the base rebind.
        payloads.forEach { payload ->
            when(payload) {
                is TabSnippetLayout.TabSnippetItemChangePayload -> {
                    (holder?.itemView as? TabSnippetLayout?)?.getChildAt(0)
                        ?.let { it as? ZTabSnippetType7 }
                        ?.replaceItems(item as? TabSnippetType7Data)
                }
            }
        }
    }
}
