/*
 * Renders ImageTextSnippetDataType14 items as ZImageTextSnippetType14 views and handles partial
 * updates: after the base rebind, each ToggleButtonPayload in the list goes to the view's
 * updateToggleState. getClickView returns the inner child with id ViewIds.type14ClickView, and
 * holders are built as ViewRendererHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14

class ImageTextViewRendererType14 (
    private val interaction: ZImageTextSnippetType14.Type14Interaction? = null,
    viewType: Int = 1
) : BaseViewRenderer<ImageTextSnippetDataType14>(ImageTextSnippetDataType14::class.java, viewType) {

    override fun rebindView(
        item: ImageTextSnippetDataType14,
        holder: ViewHolder<ImageTextSnippetDataType14>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? ZImageTextSnippetType14)?.let { view ->
            payloads.forEach {
                if(it is ToggleButtonPayload) {
                    view.updateToggleState(it)
                }
            }
        }
    }

    override fun getClickView(view: View?): View? {
        // Returns null when view is null or has no child with that id.
        return view?.findViewById<View>(ViewIds.type14ClickView)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageTextSnippetDataType14> {
        val view = ZImageTextSnippetType14(parent.context, interactionListener = interaction)
        view.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewRendererHolder(view, view)
    }
}
