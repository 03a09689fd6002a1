/*
 * Builds the list rows for V2ImageTextSnippetDataType77, whose click listener type is nested
 * inside the snippet class. createViewHolder builds the snippet with that optional listener, sizes
 * it with setSnippetWidth from the size_48 dimension and viewWidth, and returns it wrapped in a
 * ViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.setSnippetWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77.ImageTextType77ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77

class ImageTextViewRendererV2Type77(
    private val interaction: ImageTextType77ClickListener? = null,
    layoutType: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetDataType77>(V2ImageTextSnippetDataType77::class.java, layoutType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType77> {
        // let returns its last expression, so the ViewHolder built inside becomes the result, and
        // the width has already been set on the same view.
        return V2ImageTextSnippetType77(parent.context, interaction = interaction).let {
            it.setSnippetWidth(R.dimen.size_48, viewWidth)
            ViewHolder(it, it)
        }
    }
}
