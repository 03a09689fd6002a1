/*
 * Builds the list rows for V2ImageTextSnippetDataType52. createViewHolder makes a
 * V2ImageTextSnippetType52 that gets the renderer's viewWidth and its optional click listener. It
 * then gives the view full-width, wrap-content layout params, sizes it with setSnippetWidth,
 * readies it with setupAsListItem and wraps it in a ViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.zomato.ui.atomiclib.utils.setSnippetWidth
import com.zomato.ui.atomiclib.utils.rv.setupAsListItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetDataType52
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetType52
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextType52ClickListener

class ImageTextViewRendererV2Type52(
    private val interaction: V2ImageTextType52ClickListener? = null,
    layoutType: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetDataType52>(V2ImageTextSnippetDataType52::class.java, layoutType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType52> {
        // viewWidth is inherited from BaseViewRenderer and is read at holder creation, so each new
        // view takes the value current at that moment.
        val it = V2ImageTextSnippetType52(parent.context, viewWidth = viewWidth, interaction = interaction)
        // Height wraps the content, and the width starts as MATCH_PARENT before setSnippetWidth
        // runs on the next line with the extra spacing dimension and viewWidth.
        it.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        it.setSnippetWidth(R.dimen.sushi_spacing_extra, viewWidth)
        it.setupAsListItem()

        return ViewHolder(it, it)
    }
}
