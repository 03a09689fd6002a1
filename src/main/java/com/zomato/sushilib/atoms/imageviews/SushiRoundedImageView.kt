/*
 * Image view that center-crops by default and reads a uniform corner radius from styled
 * attributes, clipping through an outline provider set at construction. The constructor resolves
 * attributes against the theme-wrapped context, applies the radius through the CornerRadiusView
 * property, then settles the scale type. In the layout editor, onDraw paints a gray rounded
 * rectangle from the provider's bounds instead of the image.
 */
package com.zomato.sushilib.atoms.imageviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.zomato.sushilib.atoms.views.CornerRadiusView
import com.zomato.sushilib.utils.view.SushiViewOutlineProvider
import styles.SushiStyleable
import theme.ThemeHelper

open class SushiRoundedImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AppCompatImageView(ThemeHelper.wrapContext(ctx, defStyleRes), attrs, defStyleAttr), CornerRadiusView {

    private val paint = Paint()

    init {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.color = Color.DKGRAY
        // Values resolve in order from the XML attrs, then the theme style named by defStyleAttr,
        // then defStyleRes.
        val roundedAttrs = context.theme.obtainStyledAttributes(attrs, SushiStyleable.ROUNDED_ATTRS, defStyleAttr, defStyleRes)
        outlineProvider = SushiViewOutlineProvider(1, 0f, true)
        val defCorner = roundedAttrs.getDimension(SushiStyleable.CORNER_RADIUS, 0f)

        val cornerTr = roundedAttrs.getDimension(SushiStyleable.CORNER_RADIUS_TOP_RIGHT, 0f)
        val cornerBr = roundedAttrs.getDimension(SushiStyleable.CORNER_RADIUS_BOTTOM_RIGHT, 0f)
        val cornerBl = roundedAttrs.getDimension(SushiStyleable.CORNER_RADIUS_BOTTOM_LEFT, 0f)

        // An absent or zero radius reads as 0f and is skipped, leaving cornerRadius unchanged; 8dp
        // at density 2 reads as 16f and is applied.
        if(defCorner >0){
            cornerRadius = defCorner
        }
        roundedAttrs.recycle()

        val scaleAttrs = context.theme.obtainStyledAttributes(attrs, SushiStyleable.SCALE_ATTRS, defStyleAttr, defStyleRes)
        val scaleType = scaleAttrs.getInt(SushiStyleable.SCALE_TYPE, -1)
        // -1 marks the attribute as unset, and only then is CENTER_CROP forced; an explicit value
        // leaves the scale type as it is.
        if (scaleType == -1)
            setScaleType(ImageView.ScaleType.CENTER_CROP)
        scaleAttrs.recycle()
    }

    // In the layout editor a filled rounded rect stands in for the image.
    override fun onDraw(canvas: Canvas?) {
        // Relies on outlineProvider still being the SushiViewOutlineProvider set in init;
        // assigning another provider makes this cast throw in the editor.
        if (isInEditMode) {
            val provider: SushiViewOutlineProvider =
                outlineProvider as SushiViewOutlineProvider
            canvas?.drawRoundRect(
                provider.left.toFloat(),
                provider.top.toFloat(),
                provider.right.toFloat(),
                provider.bottom.toFloat(),
                cornerRadius,
                cornerRadius,
                paint
            )
        } else
            super.onDraw(canvas)
    }
}
