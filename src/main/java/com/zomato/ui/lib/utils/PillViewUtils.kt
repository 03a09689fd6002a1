package com.zomato.ui.lib.utils

import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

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
}
