package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.max
import kotlin.math.min

class SquareFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // When both sizes are zero, children are measured normally and the view then shrinks to
        // the smaller side. For example, 120x80 becomes 80x80.
        if (widthSize == 0 && heightSize == 0) {
            // If no width and height is set by parents then use the children size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            val minSize = min(measuredWidth, measuredHeight)

            setMeasuredDimension(minSize, minSize)
        } else {
            // Otherwise the view is forced to an EXACTLY square. With one zero side the other is
            // used, so 0x300 gives 300. With two sizes the smaller is used, so 400x300 gives 300.
            val remeasureSpec = MeasureSpec.makeMeasureSpec(
                if (widthSize == 0 || heightSize == 0) {
                    // One of the dimensions have not been set, return the max.
                    max(widthSize, heightSize)
                } else {
                    // Both dimensions have been set, return the min.
                    min(widthSize, heightSize)
                },
                MeasureSpec.EXACTLY
            )

            super.onMeasure(remeasureSpec, remeasureSpec)
        }
    }
}
