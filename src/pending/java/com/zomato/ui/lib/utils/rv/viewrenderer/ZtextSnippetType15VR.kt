/*
 * Renders TextSnippetType15Data items and applies partial updates. createViewHolder builds a
 * full-width TextSnippetType15View with the optional config. rebindView runs the base rebind
 * first, then forwards each ItemPayload to that view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.utils.rv.data.ItemPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15View

class ZtextSnippetType15VR(
    private val config: TextSnippetType15View.Config? = null,
    viewWidth: Int = 1
) : BaseViewRenderer<TextSnippetType15Data>(TextSnippetType15Data::class.java, viewWidth) {

    override fun rebindView(item: TextSnippetType15Data, holder: ViewHolder<TextSnippetType15Data>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // The method stops here if the holder is null or its itemView is not a
        // TextSnippetType15View, but the base rebind has already run.
        val view = holder?.itemView as? TextSnippetType15View ?: return
        // Only ItemPayload instances are applied, in list order, and payloads of other types are
        // ignored.
        payloads.forEach {
            when (it) {
                is ItemPayload -> view.applyPayload(it)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextSnippetType15Data> {
        val view = TextSnippetType15View(parent.context, config = config)
        // ConstraintLayout params are used here, with width matching the parent and height
        // wrapping content.
        view.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val llView = ViewHolder(view, view)
        return llView
    }

}
