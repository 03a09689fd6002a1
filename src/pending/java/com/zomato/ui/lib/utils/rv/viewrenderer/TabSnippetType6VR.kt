/*
 * Renders type-6 tab snippet rows as TabSnippetLayout views, like the type-5 renderer but without
 * the listen-after-set-data flag and without scroll payload handling.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6View

class TabSnippetType6VR(
    private val listener: TabSnippetListener? = null,
    private val viewPager: ViewPager? = null
) : BaseViewRenderer<TabSnippetData> (
    typeToken = TabSnippetType6Data::class.java
) {
     /**
      * Each holder gets its own layout, which shares the renderer's listener and ViewPager; both
      * default to null.
      */
     override fun createViewHolder(parent: ViewGroup): ViewHolder<TabSnippetData> {
         val tabSnippet = TabSnippetLayout(parent.context)
         tabSnippet.setListener(listener)
         tabSnippet.setupWithViewPager(viewPager)
         tabSnippet.layoutParams = ViewGroup.LayoutParams(
             ViewGroup.LayoutParams.MATCH_PARENT,
             ViewGroup.LayoutParams.WRAP_CONTENT
         )

         return ViewHolder(tabSnippet, tabSnippet);
     }

    override fun rebindView(
        item: TabSnippetData,
        holder: ViewHolder<TabSnippetData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Only item-change payloads act: the layout's first child gets the new data through
        // bindData if it is a TabSnippetType6View, and the item is passed as null when it is not
        // TabSnippetType6Data.
        payloads.forEach { payload ->
            when(payload) {
               is TabSnippetLayout.TabSnippetItemChangePayload -> {
                   (holder?.itemView as? TabSnippetLayout?)?.getChildAt(0)
                       ?.let { it as? TabSnippetType6View }
                       ?.bindData(item as? TabSnippetType6Data)
               }
           }
        }
    }
}
