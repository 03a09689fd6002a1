/*
 * Runs a shimmer over a layout chosen in XML. init reads the layout id from the
 * paymentsShimmerLayout styleable and inflates that layout as the only child through
 * setShimmerLayout. It then sets a 700 ms, zero-angle shimmer that starts on its own, over the
 * theme's background colour.
 */
package payments.zomato.ui.android.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import res.StyleableAttributes
import shimmerbase.BaseShimmerLayout
import app.theme2.resolveColor

class PaymentsShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseShimmerLayout(context, attrs, defStyleAttr) {

    private var layoutView: View? = null
    init {
        context.theme.obtainStyledAttributes(attrs, StyleableAttributes.paymentsShimmerLayout, 0 , 0).run {
            var layoutId = 0
            try {
                layoutId = getResourceId(StyleableAttributes.paymentsShimmerLayoutLayoutId, 0)
            }finally {
                recycle()
                setShimmerLayout(layoutId)
            }
        }
        gradientCenterColorWidth = 0.1f
        maskWidth = 0.5f
        isAutoStart = true
        shimmerAnimationDuration = 700
        setBackgroundColor(context.resolveColor(android.R.attr.colorBackground))
        shimmerAngle = 0
    }

    fun setShimmerLayout(@LayoutRes layoutId: Int) {
        // The child's tag holds its layout id, so asking for the layout already shown keeps the
        // existing view. With no child the tag counts as 0, so a missing attribute, which yields
        // 0, inflates nothing.
        if ((layoutView?.tag ?: 0) == layoutId)
            return
        removeAllViews()
        layoutView = LayoutInflater.from(context).inflate(layoutId, this, false)
        layoutView?.tag = layoutId
        addView(layoutView)
    }
}
