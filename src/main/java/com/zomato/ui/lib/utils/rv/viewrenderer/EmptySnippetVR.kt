package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.snippet.commons.CommonsColors
import com.zomato.ui.snippet.commons.CommonsLayouts
import com.zomato.ui.snippet.commons.RatingIds

class EmptySnippetVR : BindingViewRenderer<EmptySnippetData, BindingViewHolder>(EmptySnippetData::class.java) {

    private var container: ViewGroup? = null

    override fun bindView(item: EmptySnippetData, holder: BindingViewHolder?) {
        super.bindView(item, holder)
        holder?.itemView?.context?.let { context ->
            holder.itemView.findViewById<ViewGroup>(RatingIds.GROUP_CONTAINER)?.let {
                // The background falls back to DEFAULT_COLOR when item.colorData does not resolve
                // to a colour.
                ViewUtils2.setRoundedBackground(
                    it,
                    ViewUtils2.resolveColor(context, item.colorData) ?: context.resources.getColor(CommonsColors.DEFAULT_COLOR),
                    item.cornerRadius
                )
            }
            // An explicit height goes through ViewUtils2.toPx. Otherwise fallbackHeight is used
            // unconverted, and 0 when it is also null. Nothing changes if layoutParams is null.
            item.height?.let {
                holder.itemView.layoutParams?.height = ViewUtils2.toPx(it)
            } ?: holder.itemView.layoutParams?.let {
                it.height = item.fallbackHeight ?: 0
            }
        }
    }
    
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        // The view is inflated against parent without attaching, so the RecyclerView adds it later
        // with the parent's layout params.
        val view = LayoutInflater.from(parent.context).inflate(CommonsLayouts.EMPTY_SNIPPET, parent, false).also {
            this.container = it.findViewById(RatingIds.GROUP_CONTAINER)
        }
        return BindingViewHolder(view)
    }

}
