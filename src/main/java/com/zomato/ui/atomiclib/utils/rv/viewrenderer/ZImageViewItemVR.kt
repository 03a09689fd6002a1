/*
 * Renders ZImageViewData items in a recycler list. createViewHolder inflates the image item layout
 * without attaching it to the parent and wraps it in an ImageViewViewHolder. bindView runs the
 * base binding first and then hands the item to that holder.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSingleViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ImageViewViewHolder
import com.zomato.ui.lib.LayoutIds

class ZImageViewItemVR : BaseSingleViewRenderer<ZImageViewData, ImageViewViewHolder>(
    ZImageViewData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): ImageViewViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.layout_image_view_item, parent, false)
        return ImageViewViewHolder(view)
    }

    override fun bindView(item: ZImageViewData, holder: ImageViewViewHolder?) {
        super.bindView(item, holder)
        // The holder may be null here, and in that case the item is skipped with no error.
        holder?.bind(item)
    }

}
