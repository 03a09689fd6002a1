/*
 * Builds the list rows for V2ImageTextSnippetDataType48. The renderer passes that data class and
 * layoutConfigType, which defaults to 1, to BaseViewRenderer, and createViewHolder makes one
 * V2ImageTextSnippetType48 for each holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextType48Marker

class ImageTextViewRendererV2Type48(
    marker: V2ImageTextType48Marker? = null,
    layoutConfigType : Int = 1
) : BaseViewRenderer<V2ImageTextSnippetDataType48>(V2ImageTextSnippetDataType48::class.java, layoutConfigType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType48> {
        // The snippet takes no click listener, so its rows hand no taps on.
        val view = V2ImageTextSnippetType48(parent.context)
        // Only the view goes to ViewHolder here, where most renderers in this set pass it twice.
        return ViewHolder(view)
    }
}
