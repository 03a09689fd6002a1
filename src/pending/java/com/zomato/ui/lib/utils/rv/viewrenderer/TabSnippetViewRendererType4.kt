/*
 * Provides a renderer keyed to TabSnippetDataType4 that creates TabSnippetLayout holders typed as
 * TabSnippetData. It matches the type 3 renderer except for the data class handed to the base. One
 * listener and one pager, both optional, are stored at construction and wired into every layout it
 * builds.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4

class TabSnippetViewRendererType4(
    private val listener: TabSnippetListener? = null,
    private val pager: ViewPager? = null
) : BaseViewRenderer<TabSnippetData> (TabSnippetDataType4::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TabSnippetData> {
        val view = TabSnippetLayout(parent.context).apply {
            setListener(listener)
            // When no pager is supplied, null is passed on here as it stands, because null is the
            // constructor default.
            setupWithViewPager(pager)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The layout fills both ViewHolder arguments.
        return ViewHolder(view, view)
    }
}
