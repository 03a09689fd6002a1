/*
 * Renders V2ImageTextSnippetDataType10 items. Each holder gets a new V2ImageTextSnippetViewType10
 * with the optional action listener, and its width comes from the v2 type-10 items-per-screen
 * dimension against getViewWidth(). Binding and rebinding are left to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ItemWidthUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetViewType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextType10ActionListener

class ImageTextViewRendererV2Type10(
    private val config: V2ImageTextType10ActionListener? = null,
    assignedViewType: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetDataType10>(
    V2ImageTextSnippetDataType10::class.java,
    assignedViewType
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType10> {
        val view =
            V2ImageTextSnippetViewType10(parent.context, interactionListener = config)
        // The width is set once when the view is created, so it does not follow later rebinds.
        ItemWidthUtils.setItemWidth(view, DimenRes.items_per_screen_v2_image_text_type_10, getViewWidth())
        return ViewHolder<V2ImageTextSnippetDataType10>(view, view)
    }
}
