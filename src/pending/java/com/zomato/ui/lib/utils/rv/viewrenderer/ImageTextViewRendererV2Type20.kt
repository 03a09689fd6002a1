/*
 * Renders V2ImageTextSnippetDataType20 items as ImageTextSnippetViewType20 views and turns item
 * views that are wider than they are tall into squares. bindView queues resizeToSquare to run
 * after layout, when the real width and height are known, and then runs the base bind immediately,
 * so the data is bound before the resize happens.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ImageTextSnippetViewType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ImageTextSnippetViewType20Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20

class ImageTextViewRendererV2Type20(
    private val interaction: ImageTextSnippetViewType20Interaction? = null,
    viewType: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetDataType20>(
    V2ImageTextSnippetDataType20::class.java,
    viewType
) {

    // Makes the item view square when it is wider than it is tall
    private fun resizeToSquare(holder: ViewHolder<*>?) {
        // A null holder, or a view that is already square or taller, is left unchanged. For
        // example, a 300×200 view becomes 300×300, while a 200×300 view stays as it is.
        if (holder != null && holder.itemView.width > holder.itemView.height) {
            val layoutParams = holder.itemView.layoutParams
            // Both sides take the measured width, so only the height actually changes. Reassigning
            // layoutParams makes Android request a new layout.
            layoutParams.height = holder.itemView.width
            layoutParams.width = holder.itemView.width
            holder.itemView.layoutParams = layoutParams
        }
    }

    override fun bindView(
        item: V2ImageTextSnippetDataType20,
        holder: ViewHolder<V2ImageTextSnippetDataType20>?
    ) {
        // Before layout a new view still reports zero size, so the comparison has to wait until
        // after layout.
        ViewUtils2.postLayout(holder?.itemView) {
            resizeToSquare(holder)
        }
        super.bindView(item, holder)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType20> {
        val view = ImageTextSnippetViewType20(parent.context, interaction = interaction)
        ViewLayoutUtils.applyLayout(view, DimenRes.snippetDimenV2Type20, viewWidth)
        return ViewHolder(view, view)
    }
}
