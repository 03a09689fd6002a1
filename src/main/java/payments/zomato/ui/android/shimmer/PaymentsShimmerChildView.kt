/*
 * Draws one solid placeholder block for shimmer layouts, coloured and rounded from XML attributes.
 * The init block reads the colour and the corner radius from the paymentsShimmerChildView
 * styleable and stores the radius in cornerRadius. When no colour is given it falls back to the
 * shimmerBackground colour.
 */
package payments.zomato.ui.android.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.clip.ClipOutlineHost
import res.ColorResources
import res.StyleableAttributes

class PaymentsShimmerChildView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes), ClipOutlineHost {

    init {
        val typedArray =
            context.theme?.obtainStyledAttributes(
                attrs,
                StyleableAttributes.paymentsShimmerChildView,
                0,
                0
            )
        val backgroundColor = typedArray?.let {
            try {
                val color = it.getColor(StyleableAttributes.paymentsShimmerChildViewColor, -1)
                this.cornerRadius =
                    it.getDimension(StyleableAttributes.paymentsShimmerChildViewCornerRadius, 0f)
                color
            } finally {
                it.recycle()
            }
        } ?: -1
        // -1 marks that no colour was given, whether the attribute is absent or the theme returned
        // no typed array.
        val colorCode =
            if (backgroundColor != -1) backgroundColor else resources.getColor(ColorResources.shimmerBackground)
        this.setBackgroundColor(colorCode)
    }
}
