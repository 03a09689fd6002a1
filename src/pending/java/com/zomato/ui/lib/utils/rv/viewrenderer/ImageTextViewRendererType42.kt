/*
 * Renders ImageTextSnippetDataType42 items. Each holder gets a new ImageTextSnippetViewType42 that
 * carries the optional click listener and is sized by the type-42 items-per-screen dimension
 * against getViewWidth(). Binding is left to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ItemWidthUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetViewType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextType42ClickListener

class ImageTextViewRendererType42(private val config: ImageTextType42ClickListener? = null, assignedViewType: Int = 1)
    : BaseViewRenderer<ImageTextSnippetDataType42>(
    ImageTextSnippetDataType42::class.java, assignedViewType) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageTextSnippetDataType42> {
        val view = ImageTextSnippetViewType42(parent.context, interactionListener = config)
        // Sizing happens only here, once per created view, not on each bind.
        ItemWidthUtils.setItemWidth(view, DimenRes.items_per_screen_image_text_type_42, getViewWidth())
        return ViewHolder<ImageTextSnippetDataType42>(view, view)
    }
}
