package com.zomato.ui.lib.utils

import android.content.Context
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

/** Image helpers of the pills and small containers. */
object PillViewUtils {

    /**
     * Loads the image into the view, hidden when there is none. With a height dimension, the view
     * takes that height and a width of the height times the aspect ratio.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float = 1f, heightDimen: Int? = null) {
        imageView ?: return
        heightDimen?.let {
            val height = imageView.resources.getDimensionPixelSize(it)
            imageView.layoutParams = imageView.layoutParams?.apply {
                this.height = height
                width = (height * aspectRatio).toInt()
            }
        }
        ViewUtils2.setImageData(imageView, imageData)
    }

    /**
     * The bounds of a pill over a card's image: at most the card's width (the screen's width, or
     * its share of [itemsInView] cards when the renderer sets a view width), at least half the
     * image's height at [aspectRatio].
     */
    @JvmStatic
    fun getPillViewMinMaxProvider(context: Context, viewWidth: Int, itemsInView: Float, aspectRatio: Float): Pair<Int, Int> {
        val screenWidth = ViewUtils2.getScreenWidth(context).toFloat()
        val cardWidth = if (viewWidth == BindingViewRenderer.DEFAULT_VIEW_WIDTH) screenWidth else screenWidth / itemsInView
        return Pair((cardWidth / aspectRatio / 2).toInt(), cardWidth.toInt())
    }
}
