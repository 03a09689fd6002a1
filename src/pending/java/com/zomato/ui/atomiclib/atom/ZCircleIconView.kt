/*
 * Circular tag that renders a CircularIconData. bindData works out the visibility, label, text
 * color, fill color and border color, plus the size-dependent padding, stroke and text size. It
 * then hands the colors and stroke to applyBackground. The view's background must be a
 * GradientDrawable, because applyBackground casts it before restyling.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import com.zomato.sushilib.molecules.tags.SushiTag
import com.zomato.ui.atomiclib.AtomDefaults
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.AtomicLibResources
import com.zomato.ui.atomiclib.data.button.CircularIconData
import com.zomato.ui.atomiclib.utils.getDefaultIconColor
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.toDisplayText
import com.zomato.ui.atomiclib.utils.toIconSize
import com.zomato.ui.atomiclib.utils.toIconType

class ZCircleIconView : SushiTag {
    @JvmOverloads
    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int = AtomicLibResources.circleIconViewStyle) : super(
        ctx,
        attrs,
        defStyle
    )

    fun applyBackground(
        backgroundColor: Int = 0,
        strokeColor: Int,
        strokeWidth: Int = resources.getDimensionPixelSize(AtomicConstants.circleIconStrokeWidth),
    ) {
        // mutate stops the new stroke and fill from spreading to other views that share the
        // drawable's state.
        background.mutate()
        (background as GradientDrawable).apply {
            setStroke(strokeWidth, ColorStateList.valueOf(strokeColor))
            this.setColor(backgroundColor)
        }
    }

    fun bindData(data: CircularIconData?, emptyVisibility: Int = View.GONE) {
        // The view is visible only for a non-blank code; otherwise it takes emptyVisibility, which
        // is GONE by default.
        visibility = if (!data?.code.isNullOrBlank()) View.VISIBLE else emptyVisibility
        text = data?.code.toDisplayText()
        val context = context
        val primaryColor = context?.resolveColor(data?.color) ?: context.getDefaultIconColor()
        // Without bgColor, type 0 fills with primaryColor and shows white text. Other types get a
        // 0 (transparent) fill and text in primaryColor.
        val secondaryColor = context?.resolveColor(data?.bgColor)
            ?: if (data?.type.toIconType() == 0) primaryColor else 0
        val textColor = if (data?.type.toIconType() == 0) {
            ContextCompat.getColor(context, AtomDefaults.white)
        } else {
            primaryColor
        }
        val borderColor = context?.resolveColor(data?.borderColor) ?: primaryColor
        // paddingPx holds the stroke width passed to applyBackground, and strokePx holds the
        // padding. Each starts from the default dimensions.
        var paddingPx = resources.getDimensionPixelSize(AtomicConstants.circleIconStrokeWidth)
        var strokePx = resources.getDimensionPixelSize(AtomicConstants.circleIconPadding)
        var textSize = resources.getDimension(AtomicConstants.circleIconTextSize)
        // Size 1 switches to the medium padding and text size, and size 2 to the large ones; both
        // use the large stroke width. Any other value keeps the defaults.
        when (data?.size.toIconSize()) {
            1 -> {
                paddingPx = resources.getDimensionPixelSize(AtomicConstants.circleIconLargeStrokeWidth)
                strokePx = resources.getDimensionPixelSize(AtomicConstants.circleIconPaddingMedium)
                textSize = resources.getDimension(AtomicConstants.circleIconTextSizeMedium)
            }

            2 -> {
                paddingPx = resources.getDimensionPixelSize(AtomicConstants.circleIconLargeStrokeWidth)
                strokePx = resources.getDimensionPixelSize(AtomicConstants.circleIconPaddingLarge)
                textSize = resources.getDimension(AtomicConstants.circleIconTextSizeLarge)
            }
        }
        setTextColor(textColor)
        // A non-null explicitStrokeWidth overrides the size-based stroke width.
        val explicitStrokeWidth = data?.explicitStrokeWidth ?: paddingPx
        applyBackground(secondaryColor, borderColor, explicitStrokeWidth)
        setPadding(strokePx, strokePx, strokePx, strokePx)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

    }
}
