/*
 * Circular image view that can force an aspect ratio. When aspectRatio is set, the view runs the
 * normal measure pass, then rewrites the measured size so that width divided by height matches the
 * ratio.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet

import com.zomato.sushilib.atoms.imageviews.SushiCircularImageView

class ZCircularImageView @JvmOverloads constructor(
    ctx: Context, attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : SushiCircularImageView(ctx, attributeSet, defStyle, defStyleRes) {

    companion object {}

    /**
     * A value of -1 turns the adjustment off; setting any value starts a new layout pass.
     */
    var aspectRatio: Float = -1f // aspectRatio = width / height
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio != -1f) {
            var measuredWidth = measuredWidth
            var measuredHeight = measuredHeight
            if (measuredWidth == 0 && measuredHeight == 0) {
                return
            }
            // Width wins when it is known: width 300 with ratio 1.5 gives height 200. With width 0
            // and height 200, the width becomes 300.
            if (measuredWidth > 0) {
                measuredHeight = (measuredWidth / aspectRatio).toInt()
            } else {
                measuredWidth = (measuredHeight * aspectRatio).toInt()
            }
            setMeasuredDimension(measuredWidth, measuredHeight)
        }
    }
}
