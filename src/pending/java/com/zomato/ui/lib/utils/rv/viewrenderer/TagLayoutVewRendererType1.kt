/*
 * Provides a renderer that builds a TagLayoutType1View for each TagLayoutDataType1 holder and
 * passes that view as both ViewHolder arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutType1View

/**
 * viewType defaults to 1 and is forwarded unchanged to BaseViewRenderer together with the data
 * class.
 */
class TagLayoutVewRendererType1(private val interaction: TagLayoutType1View.TagLayoutType1Interaction? = null, viewType: Int=1) : BaseViewRenderer<TagLayoutDataType1>(TagLayoutDataType1::class.java,viewType) {

    override fun createViewHolder(parent: ViewGroup): com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder<TagLayoutDataType1> {
        // attributeSet and defStyleAttr are fixed at null and 0 so that interaction can follow as
        // the fourth positional argument.
        val view = TagLayoutType1View(parent.context, attributeSet = null,defStyleAttr = 0,interaction)
        return com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder(view, view)
    }
}
