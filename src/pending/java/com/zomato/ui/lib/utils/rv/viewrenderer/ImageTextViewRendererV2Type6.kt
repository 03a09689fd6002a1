/*
 * Builds the list rows for ZV2ImageTextSnippetDataType6. createViewHolder makes a
 * V2ImageTextSnippetType6 with the optional click listener, sets it full width with wrapped height
 * and wraps it in a ViewHolder. Unlike the other renderers here, it passes only the data class to
 * BaseViewRenderer and takes no layout type.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ImageTextType6ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.V2ImageTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6

class ImageTextViewRendererV2Type6(
    private val interaction: ImageTextType6ClickListener? = null,
) : BaseViewRenderer<ZV2ImageTextSnippetDataType6>(ZV2ImageTextSnippetDataType6::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZV2ImageTextSnippetDataType6> {
        // interaction may be null, which is the constructor's default, and is handed to the
        // snippet unchanged.
        val view = V2ImageTextSnippetType6(parent.context, interaction = interaction)
        // The layout params are MATCH_PARENT wide and WRAP_CONTENT tall, and this renderer applies
        // no viewWidth-based sizing.
        view.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        return ViewHolder(view, view)
    }
}
