/*
 * Provides a renderer keyed to TabSnippetType3Data whose holders are typed against the broader
 * TabSnippetData. The optional listener and pager given at construction are shared by every
 * TabSnippetLayout this renderer creates. Each layout gets the listener, the pager and its layout
 * params before the holder is returned, so no caller has to wire them afterwards.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data

class TabSnippetViewRendererType3(
    private val listener: TabSnippetListener? = null,
    private val pager: ViewPager? = null,
): BaseViewRenderer<TabSnippetData>(TabSnippetType3Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TabSnippetData> {
        val view = TabSnippetLayout(parent.context).apply {
            setListener(listener)
            setupWithViewPager(pager)
            // Full parent width, with height sized to the layout's own content.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The same layout is passed as both ViewHolder arguments.
        return ViewHolder(view, view)
    }
}
