/*
 * Rounded image view that can force its measured height or width to follow an aspect ratio read
 * from XML or set in code. onMeasure lets the parent class measure first and then adjusts one
 * side.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.ui.atomiclib.AtomStyleable

open class ZRoundedImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SushiRoundedImageView(ctx, attrs, defStyleAttr, defStyleRes) {

    companion object {}

    /**
     * Width divided by height; -1 turns the adjustment off, and setting a value requests a new
     * layout.
     */
    var aspectRatio = -1f
        set(value) {
            field = value
            requestLayout()
        }

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, AtomStyleable.zRoundedImageView, defStyleAttr, defStyleRes)
        aspectRatio = typedArray.getFloat(AtomStyleable.zRoundedImageViewAspectRatio, -1f)
        typedArray.recycle()
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio != -1f) {
            var w = measuredWidth
            var h = measuredHeight
            // With both sides zero there is nothing to derive from, so the parent's measurement
            // stays.
            if (w == 0 && h == 0) {
                return
            }
            // Width wins when known: 300 px wide at ratio 1.5 gives 200 px high; with zero width
            // the height sets the width instead.
            if (w > 0) {
                h = (w / aspectRatio).toInt()
            } else {
                w = (h * aspectRatio).toInt()
            }
            setMeasuredDimension(w, h)
        }
    }
}
