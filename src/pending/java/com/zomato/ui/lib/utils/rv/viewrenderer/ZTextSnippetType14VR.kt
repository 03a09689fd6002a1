/*
 * Supplies list holders for TextSnippetType14Data items, building a TextSnippetType14View in code
 * rather than inflating a layout.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14View

class ZTextSnippetType14VR : BaseViewRenderer<TextSnippetType14Data>(TextSnippetType14Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextSnippetType14Data> {
        val view = TextSnippetType14View(parent.context)
        // Full width with height wrapping content; the same view is passed as both holder
        // arguments.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view, view)
    }
}
