/*
 * Each bind rewrites the row's size, background and image from the item's config, and its margins
 * only when the config has layout data. When there is no image view, the image steps are skipped.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The row of a ZImageViewData: sizes the row and its image, sets the row's background and
 * margins, and loads the image's url.
 */
class ImageViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val imageView: ImageView? = itemView.findViewById(R.id.image_view)

    fun bind(data: ZImageViewData?) {
        // Without data or config, the row is left as the previous bind set it.
        val config = data?.config ?: return
        val context = itemView.context
        // Existing params are reused so their type stays what the parent gave; new ones are made
        // only when the view has none.
        val params = itemView.layoutParams
            ?: RecyclerView.LayoutParams(config.width, config.height)
        params.width = config.width
        params.height = config.height
        itemView.layoutParams = params
        config.layoutConfigData?.let {
            val res = context.resources
            // Margins are dimension resource ids turned into pixels; an id that names no dimension
            // makes getDimensionPixelSize throw.
            ViewUtils2.setMargins(
                itemView,
                res.getDimensionPixelSize(it.marginStart),
                res.getDimensionPixelSize(it.marginTop),
                res.getDimensionPixelSize(it.marginEnd),
                res.getDimensionPixelSize(it.marginBottom)
            )
        }
        // Transparent is the fallback so a recycled row doesn't keep the last item's background.
        itemView.setBackgroundColor(ViewUtils2.getColor(context, config.backgroundColor) ?: Color.TRANSPARENT)
        imageView?.let { image ->
            val imageParams = image.layoutParams ?: ViewGroup.LayoutParams(config.imageWidth, config.imageHeight)
            imageParams.width = config.imageWidth
            imageParams.height = config.imageHeight
            image.layoutParams = imageParams
            ViewUtils2.loadImage(image, config.imageUrl)
        }
    }
}
