/*
 * Builds and partially refreshes a RecyclerView row that hosts a TabSnippetLayout, with
 * TabSnippetType5Data given to the base renderer as its type token. createViewHolder wires the
 * optional listener and ViewPager into a new layout that fills the row's width and wraps its
 * height. rebindView runs the base rebind first, then applies each payload in list order: a scroll
 * payload moves the tab strip to a position, and an item-change payload rebinds the layout's first
 * child when that child is a ZTabSnippetType5.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetScrollPayload
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5

class TabSnippetViewRenderer(
    private val listener: TabSnippetListener? = null,
    private val viewPager: ViewPager? = null,
    private val listenAfterSetData: Boolean = false
) : BaseViewRenderer<TabSnippetData>(
    TabSnippetType5Data::class.java
) {

     override fun createViewHolder(parent: ViewGroup): ViewHolder<TabSnippetData> {
         val tabSnippet = TabSnippetLayout(parent.context)
         tabSnippet.setSetListenerAfterSetData(listenAfterSetData)
         tabSnippet.setListener(listener)
         tabSnippet.setupWithViewPager(viewPager)
         tabSnippet.layoutParams = ViewGroup.LayoutParams(
             ViewGroup.LayoutParams.MATCH_PARENT,
             ViewGroup.LayoutParams.WRAP_CONTENT
         )

         // The same layout is passed as both arguments of the ViewHolder.
         return ViewHolder(tabSnippet, tabSnippet);
     }

    override fun rebindView(item: TabSnippetData, holder: ViewHolder<TabSnippetData>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // Payloads of any other type are ignored, and an empty list leaves only the base rebind.
        payloads.forEach { payload ->
            when(payload) {
                is BaseTabSnippetScrollPayload -> {
                    (holder?.itemView as? TabSnippetLayout)?.let {
                        // A null holder, or an itemView that is not a TabSnippetLayout, skips the
                        // scroll without error.
                        it.scrollToTabPosition(position = payload.position)
                    }
                }

                is TabSnippetLayout.TabSnippetItemChangePayload -> {
                    (holder?.itemView as? TabSnippetLayout)?.getChildAt(0)
                        ?.let { it as? ZTabSnippetType5}
                        ?.bindTabData(item as? TabSnippetType5Data)
                }
            }
        }
    }
}
