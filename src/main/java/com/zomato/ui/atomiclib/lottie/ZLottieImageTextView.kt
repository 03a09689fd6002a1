/*
 * Lays out a ZLottieImageView and a title text in one horizontal row and binds both from a single
 * ImageTextData2. setData passes the data's image config to the image view and its title to the
 * text; null data is passed on as null to both. applyLayout and setLottieImageViewGravity let
 * callers resize the inner image or animation and move the image within the row.
 */
package com.zomato.ui.atomiclib.lottie

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.zdatainterfaces.ImageTextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

class ZLottieImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataConsumer<ImageTextData2> {
    val lottieImageView = ZLottieImageView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.START
            // Spacing between the image and the title.
            marginEnd = resources.getDimensionPixelOffset(AtomicConstants.imageTextSpacing)
        }
    }

    val title = ZTextView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    init {
        // The order of addView sets the row order: image first, then title.
        addView(lottieImageView)
        addView(title)

        orientation = HORIZONTAL
    }

    /**
     * Replaces, rather than edits, the chosen inner child's layout params, so margins are applied
     * afterwards or they would be lost; lottieView picks the animation child instead of the static
     * one.
     */
    fun applyLayout(
        width: Int,
        height: Int,
        startMargin: Int?,
        endMargin: Int?,
        lottieView: Boolean = false
    ) {
        (if (lottieView) lottieImageView.lottieAnimationView else lottieImageView.imageView).apply {
            layoutParams = LayoutParams(width, height)
            ViewUtils2.applyMargins(
                this,
                start = startMargin,
                end = endMargin
            )
        }
    }

    fun setLottieImageViewGravity(gravity: Int) {
        // Reassigning the edited params makes the row lay out again with the new gravity.
        val layoutParams = (lottieImageView.layoutParams as? LayoutParams)?.apply {
            this.gravity = gravity
        }
        lottieImageView.layoutParams = layoutParams
    }

    override fun setData(data: ImageTextData2?) {
        lottieImageView.setData(data?.getImageConfig())
        ViewUtils2.setTextData(title, data?.getTitle())
    }
}
