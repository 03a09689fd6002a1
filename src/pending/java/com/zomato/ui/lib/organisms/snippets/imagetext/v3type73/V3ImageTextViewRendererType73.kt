/*
 * RecyclerView renderer for ZV3ImageTextSnippetDataType73 items. The class token given to
 * BaseViewRenderer ties it to that data type. createViewHolder builds the snippet view and wraps
 * it in the nested holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvViewHolderMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType73(
    private val interaction: V3ImageTextSnippetInteraction? = null
) : BaseViewRenderer<ZV3ImageTextSnippetDataType73>(ZV3ImageTextSnippetDataType73::class.java) {

    /**
     * Builds a new view from the parent's context for each holder. Every view gets this renderer's
     * single interaction, which may be null.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZV3ImageTextSnippetDataType73> =
        V3ImageTextViewHolderType73(V3ImageTextSnippetView(parent.context, interaction = interaction))

    /**
     * The holder declares no members of its own.
     */
    class V3ImageTextViewHolderType73(
        root: V3ImageTextSnippetView,
    ) : ViewHolder<ZV3ImageTextSnippetDataType73>(root), RvViewHolderMarker {
    }
}
