/*
 * Renders V2ImageTextSnippetDataType18 items as ImageTextSnippetViewType18 views and passes the
 * optional click listener through the view's constructor. Only createViewHolder is overridden, so
 * binding and rebinding are left entirely to BaseViewRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.ImageTextSnippetViewType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetType18ClickListener

class ImageTextViewRendererV2Type18(
    private val interaction: V2ImageTextSnippetType18ClickListener? = null,
    viewType: Int = 1,
) : BaseViewRenderer<V2ImageTextSnippetDataType18>(
    V2ImageTextSnippetDataType18::class.java,
    viewType
) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType18> {
        val view = ImageTextSnippetViewType18(parent.context, interaction = interaction)
        // viewWidth is inherited from BaseViewRenderer. The layout is applied only once, at
        // creation, so recycled holders keep it.
        ViewLayoutUtils.applyLayout(view, DimenRes.snippetDimenV2Type18, viewWidth)
        return ViewHolder(view, view)
    }
}
