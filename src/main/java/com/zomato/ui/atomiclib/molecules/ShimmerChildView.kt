/*
 * Plain shimmer placeholder view that takes its background colour and corner radius from the
 * ShimmerChildView styleable attributes. The attribute array is recycled in a finally block even
 * if reading fails.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.sushilib.atoms.views.CornerRadiusView
import com.zomato.ui.atomiclib.R

class ShimmerChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes), CornerRadiusView {

    init {
        // -1 stands for "no colour from XML" and stays so when the theme or attrs yield nothing.
        var backgroundColor = -1

        context.theme?.obtainStyledAttributes(
            attrs,
            R.styleable.ShimmerChildView,
            0, 0
        )?.run {
            try {
                backgroundColor =
                    getColor(R.styleable.ShimmerChildView_shimmerColor, -1)
                cornerRadius =
                    getDimension(R.styleable.ShimmerChildView_cornerRadius, 0f)
            } finally {
                recycle()
            }
        }

        // A shared color wins; -1 means no color was set in XML
        val finalColor = sharedBackgroundColor
            ?: if (backgroundColor == -1) resources.getColor(R.color.shimmer_background_color) else backgroundColor
        setBackgroundColor(finalColor)
    }

    companion object {

        /**
         * Class-wide colour that, when non-null, overrides each new instance's XML and default
         * colour at construction.
         */
        private var sharedBackgroundColor = null as Int?
    }
}
