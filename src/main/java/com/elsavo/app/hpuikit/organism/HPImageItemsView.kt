/*
 * Builds a row of overlapping circular thumbnails, each a bordered round container holding a
 * rounded image that Glide loads from a URL. One side length sizes each container, its offset and
 * its image; it is read from a styled attribute at construction, with a 24dp fallback.
 * setImageUrls rebuilds the row, and the reversed drawing order puts earlier items over later
 * ones.
 */
package com.elsavo.app.hpuikit.organism

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.atom.HPRoundedImageView
import com.bumptech.glide.request.RequestOptions
import app.melneren.ColorRes
import app.melneren.ScreenUtils
import app.melneren.StatusStyleables
import androidx.core.content.ContextCompat
import kotlinx.parcelize.Parcelize

class HPImageItemsView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val imageContainerSize: Int

    init {
        isChildrenDrawingOrderEnabled = true

        val typedArray = context.obtainStyledAttributes(attrs, StatusStyleables.imageItemsView)

        imageContainerSize = typedArray.getDimensionPixelSize(
            StatusStyleables.imageContainerSize,
            ScreenUtils.dpToPx(context, 24f)
        )

        typedArray.recycle()
    }

    fun setImageUrls(vararg urls: String) {
        // Clears the previous row, so repeated calls replace the row instead of appending to it;
        // passing no URLs leaves the view empty.
        removeAllViews()

        urls.forEachIndexed { index, url ->
            // Container
            val container = FrameLayout(context).apply {

                val overlap = (imageContainerSize * 0.4).toInt() // 40% overlap
                layoutParams = LayoutParams(imageContainerSize, imageContainerSize).apply {

                    // Each index shifts 40% of the side further: a 100px side puts items at 0, 40
                    // and 80px.
                    marginStart = overlap * index
                }

                val drawable = GradientDrawable().apply {
                    setStroke(2, Color.parseColor("#EBEBEB"))
                    setColor(ContextCompat.getColor(context, ColorRes.imageItemBackground))
                    cornerRadius = imageContainerSize / 2f
                }
                background = drawable
            }

            // Image
            val image = HPRoundedImageView(context)

            // The image is 80% of the container and its radius is half of that side, so it draws
            // as a circle: a 100px container gives an 80px image with radius 40.
            val cornerRadius =  (imageContainerSize * 0.8).toInt()

            val imageSize = (imageContainerSize * 0.8).toInt()
            val params = LayoutParams(imageSize, imageSize).apply {
                gravity = android.view.Gravity.CENTER
            }

            image.layoutParams = params

            image.cornerRadius = cornerRadius / 2f


            Glide.with(image.context.applicationContext).load(url)
                .apply(RequestOptions().override(imageSize, imageSize)).into(image)

            container.addView(image)
            addView(container)
        }
    }

    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        // This only takes effect because init sets the drawing-order flag; reversing the order
        // makes child 0, the first URL, draw last and so sit on top.
        return childCount - 1 - drawingPosition
    }

    /** One image of the group that a search top card carries; nothing reads its fields yet. */
    @Parcelize
    class GroupImageItems : Parcelable
}
