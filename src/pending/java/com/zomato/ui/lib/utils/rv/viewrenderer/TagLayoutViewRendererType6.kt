/*
 * Provides a renderer for TagLayoutDataType6 that builds a TagLayoutType6View per holder. The one
 * optional interaction given at construction goes to all of those views.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutType6View

class TagLayoutViewRendererType6(private val interaction: TagLayoutType6View.TagLayoutType6Interaction? = null): BaseViewRenderer<TagLayoutDataType6>(TagLayoutDataType6::class.java) {

    override fun createViewHolder(parent: ViewGroup): com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder<TagLayoutDataType6> {
        // Only the context and interaction are set, so all other constructor parameters stay at
        // their defaults.
        val view = TagLayoutType6View(parent.context, interaction = interaction)
        // The view is passed as both ViewHolder arguments.
        return com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder(view, view)
    }
}
