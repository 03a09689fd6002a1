/*
 * Provides a renderer for ZTagLayoutItemDataType2 that builds a TagLayoutType2View per holder. The
 * optional interaction from the constructor is shared by every view it creates.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.TagLayoutType2View
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2

class TagLayoutVewRendererType2(private val interaction: TagLayoutType2View.TagLayoutType2Interaction? = null) : BaseViewRenderer<ZTagLayoutItemDataType2>(ZTagLayoutItemDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder<ZTagLayoutItemDataType2> {
        // The view is built in code with a null attribute set and a default style of 0, and it
        // receives the shared interaction.
        val view = TagLayoutType2View(parent.context, attributeSet = null,defStyleAttr = 0,interaction)
        // The view fills both ViewHolder arguments.
        return com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder(view, view)
    }
}
