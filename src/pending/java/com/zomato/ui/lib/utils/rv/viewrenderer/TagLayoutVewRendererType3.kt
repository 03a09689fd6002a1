/*
 * Provides a renderer for TagLayoutItemDataType3 that builds a TagLayoutType3View per holder.
 * Every view it makes receives the single optional interaction stored at construction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutType3View

class TagLayoutVewRendererType3(private val interaction: TagLayoutType3View.TagLayoutType3Interaction? = null) : BaseViewRenderer<TagLayoutItemDataType3>(
    TagLayoutItemDataType3::class.java) {

    override fun createViewHolder(parent: ViewGroup): com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder<TagLayoutItemDataType3> {
        // The view has no XML attributes and style 0, so its look depends only on the bound data
        // and the view's own defaults.
        val view = TagLayoutType3View(parent.context, attributeSet = null,defStyleAttr = 0,interaction)
        // The view is passed as both ViewHolder arguments.
        return com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder(view, view)
    }
}
