/*
 * Binds ZV3ImageTextSnippetDataType48 items to the view type handed to BaseViewRendererV2 (default
 * 1) and builds a V3ImageTextSnippetView for each holder with the optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type48

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRendererV2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

class V3ImageTextViewRendererType48(
    private val interactionListener: AeroBarClickListener? = null,
    viewType: Int = 1
) : BaseViewRendererV2<ZV3ImageTextSnippetDataType48>(ZV3ImageTextSnippetDataType48::class.java, viewType) {

    /**
     * The single snippet view is passed into all three SnippetViewHolder slots.
     */
    override fun createViewHolder(parent: ViewGroup): AttachAwareViewHolder<ZV3ImageTextSnippetDataType48> {
        val context = parent.context
        val view = V3ImageTextSnippetView(context, interactionListener = interactionListener)
        return SnippetViewHolder(view, view, view)
    }
}
