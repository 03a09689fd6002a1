/*
 * Reads compound-drawable attributes from a TextView's styled attributes and applies the
 * drawables, their padding and their tint. Each side's value can be a drawable resource or a
 * string naming a font icon; when getDrawable fails, resolveDrawable builds an IconFontDrawable
 * from the string. applyDrawables sets the left and right drawables first and the start and end
 * drawables second. It then passes the tint to setCompoundDrawableTintListCompat, which uses the
 * platform tint list on API 23 and newer and tints each drawable directly on older versions.
 */
package payments.ui.style

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleableRes
import iconfont.IconFontDrawable
import res.Styleables

/**
 * Utility to reuse drawable attributes for a TextView subclass, plus attributes
 * to render an [IconFontDrawable] if a font icon is specified instead of a regular drawable.
 */
internal object TextViewDrawables {
    private val viewAttrs = Styleables.textViewDrawables
    private val leftDrawableAttr = Styleables.textViewDrawableLeft
    private val rightDrawableAttr = Styleables.textViewDrawableRight
    private val startDrawableAttr = Styleables.textViewDrawableStart
    private val endDrawableAttr = Styleables.textViewDrawableEnd
    private val drawablePaddingAttr = Styleables.textViewDrawablePadding
    private val compoundDrawableTintAttr = Styleables.textViewDrawableTint

    /**
     * Font icons are sized defaultIconSizePx × fontIconScale, truncated: 24 px at scale 1.1 gives
     * 26.4, so 26 px. Resource drawables always get a defaultIconSizePx square, with no scale.
     */
    @JvmStatic
    fun TextView.applyDrawables(
        attrs: AttributeSet?,
        defStyle: Int = 0,
        @ColorInt defaultIconColor: Int,
        defaultIconSizePx: Int,
        fontIconScale: Float = 1f
    ) {
        val a = context.obtainStyledAttributes(attrs, viewAttrs, defStyle, 0)
        fun iconFont(s: String): Drawable = IconFontDrawable
            .Builder(context)
            .icon(s)
            .color(defaultIconColor)
            .size((defaultIconSizePx * fontIconScale).toInt())
            .build()
        fun resolveDrawable(@StyleableRes index: Int): Drawable? {
            var drawable: Drawable? = null
            // An attribute that is not set yields null. A value getDrawable cannot load throws
            // Resources.NotFoundException, and its string form is then used as the icon name.
            try {
                // attempt to load as a drawable resource
                drawable = a.getDrawable(index)
                if (drawable != null) {
                    // Bounds are needed because setCompoundDrawables draws each drawable at its
                    // current bounds, not its intrinsic size.
                    drawable.setBounds(0, 0, defaultIconSizePx, defaultIconSizePx)
                }
            } catch (e: Resources.NotFoundException) {
                // otherwise treat the value as a font icon
                val fontName = a.getString(index)
                if (fontName != null) {
                    drawable = iconFont(fontName)
                }
            }
            return drawable
        }
        val leftDrawable = resolveDrawable(leftDrawableAttr)
        val startDrawable = resolveDrawable(startDrawableAttr)
        val rightDrawable = resolveDrawable(rightDrawableAttr)
        val endDrawable = resolveDrawable(endDrawableAttr)
        // Top and bottom are always cleared.
        setCompoundDrawables(leftDrawable, null, rightDrawable, null)
        if (startDrawable != null || endDrawable != null) {
            // Only called when a start or end drawable exists, so a view with only left or right
            // drawables is not overwritten with nulls.
            setCompoundDrawablesRelative(startDrawable, null, endDrawable, null)
        }
        compoundDrawablePadding =
            a.getDimensionPixelSize(drawablePaddingAttr, 0)
        // Without a tint attribute the icons take the text colors, so they follow the text's
        // enabled and disabled states.
        val colorStateList =
            a.getColorStateList(compoundDrawableTintAttr) ?: textColors
        setCompoundDrawableTintListCompat(colorStateList)
        // Recycled after the last read; resolveDrawable and the padding and tint lookups all read
        // from this array.
        a.recycle()
    }

    @JvmStatic
    fun TextView.setCompoundDrawableTintListCompat(
        colorStateList: ColorStateList?
    ) {
        // On API 23 and newer the TextView keeps the tint list and applies it to drawables set
        // later. The older path tints only the drawables present at this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            compoundDrawableTintList = colorStateList
        } else {
            // Both the absolute and the relative arrays are walked, and empty slots are skipped.
            for (d in compoundDrawables) {
                d?.setTintList(colorStateList)
            }
            for (d in compoundDrawablesRelative) {
                d?.setTintList(colorStateList)
            }
        }
    }
}
