/*
 * Rebuilds this LinearLayout's children on each bind, adding one wrap-content ImageView per image
 * in list order and filling it through ViewUtils2.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.interfaces.ImageListProvider

/** A row of images side by side, one for each image of its data. */
class ZMultipleStackedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun setData(data: ImageListProvider?) {
        // Clearing first keeps a rebind from adding to the old images; null data or a null list
        // leaves the row empty.
        removeAllViews()
        data?.images?.forEach { image ->
            val imageView = ImageView(context)
            addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            ViewUtils2.setImageData(imageView, image)
        }
    }
}
