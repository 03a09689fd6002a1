/*
 * Provides a renderer for TagLayoutDataType4 that builds a TagLayoutType4View per holder and takes
 * no interaction. Its only constructor input is the view type.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4.TagLayoutDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4.TagLayoutType4View

/**
 * viewType defaults to 1 and goes to BaseViewRenderer with the data class.
 */
class TagLayoutVewRendererType4(viewType: Int=1) : BaseViewRenderer<TagLayoutDataType4>(
    TagLayoutDataType4::class.java,viewType
) {
    override fun createViewHolder(parent: ViewGroup): com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder<TagLayoutDataType4> {
        // No interaction is passed to the view.
        val view = TagLayoutType4View(parent.context, attributeSet = null,defStyleAttr = 0)
        return com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder(view, view)
    }
}
