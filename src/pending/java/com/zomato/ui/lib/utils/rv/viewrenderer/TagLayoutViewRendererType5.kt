/*
 * Provides a renderer for TagLayoutType5Data that builds a ZTagLayout5 per holder. The optional
 * TagInteraction stored at construction reaches every view it creates.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutType5Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5

class TagLayoutViewRendererType5(private val interaction: ZTagLayout5.TagInteraction? = null): BaseViewRenderer<TagLayoutType5Data>(TagLayoutType5Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TagLayoutType5Data> {
        // Only the context and interaction are given, so the view's other constructor parameters
        // keep their defaults.
        val view = ZTagLayout5(parent.context, interaction = interaction)
        // The view fills both ViewHolder arguments.
        return com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder(view, view)
    }
}
