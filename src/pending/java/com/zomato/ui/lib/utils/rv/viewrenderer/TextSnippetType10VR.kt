/*
 * Provides a binding renderer for TextSnippetType10Data. It inflates a layout, applies the spacing
 * given at construction, and wraps the result in a TextSnippetType10ViewHolder that holds the
 * shared interaction. On bind, the base binding runs first and then the holder's own bind fills
 * the row with the item.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10ViewHolder

/**
 * spacing defaults to 1 and is applied to every inflated view.
 */
class TextSnippetType10VR(
    private val interaction: TextSnippetType10ViewHolder.TextSnippetType10Interaction? = null,
    private val spacing: Int = 1
) : BindingViewRenderer<TextSnippetType10Data, TextSnippetType10ViewHolder>(
    TextSnippetType10Data::class.java) {

    override fun bindView(item: TextSnippetType10Data, holder: TextSnippetType10ViewHolder?) {
        // The base bind runs before the holder's own bind.
        super.bindView(item, holder)
        // A null holder skips the holder bind, but the base bind above has already run.
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): TextSnippetType10ViewHolder {
       // The view is inflated with attachToRoot false, so it uses the parent's layout params
       // without being added to it.
       val view =  LayoutInflater.from(parent.context).inflate(LayoutIds.textSnippetType10, parent,
            false).apply {
            // ViewUtils.setSpacing receives the view, the spacing dimension resource and the
            // constructor's spacing value.
            ViewUtils.setSpacing(this, DimenRes.textSnippetType10Spacing, spacing)
        }

        return TextSnippetType10ViewHolder(view, interaction)
    }
}
