package com.zomato.sushilib.utils.theme

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Reads colours and fonts from a context's theme. The resolve forms take either a theme attribute
 * or a plain resource id: an id that the theme does not hold as an attribute is read as the
 * resource itself.
 */
object ThemeColors {

    /** The resource id that the theme attribute [attr] points at, or [attr] itself where the theme holds none. */
    @JvmStatic
    fun resolveAttribute(context: Context, attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return attr
        return value.resourceId
    }

    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getThemedColor(context: Context, id: Int): Int = context.resources.getColor(id, context.theme)

    /** The colour that [attrOrId] names, as a theme attribute or as a colour resource. */
    @JvmStatic
    fun resolveColor(context: Context, attrOrId: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attrOrId, value, true)) return getColor(context, attrOrId)
        return if (value.resourceId != 0) getColor(context, value.resourceId) else value.data
    }

    @JvmStatic
    fun getColorFromAttr(context: Context, attr: Int): Int = resolveColor(context, attr)

    @JvmStatic
    fun getThemeAttrColor(context: Context, attr: Int): Int = resolveColor(context, attr)

    @JvmStatic
    fun resolveColorAttr(context: Context, attr: Int): Int = resolveColor(context, attr)

    @JvmStatic
    fun getThemeColor(context: Context, attrOrId: Int): Int = resolveColor(context, attrOrId)

    @JvmStatic
    fun resolveThemeColor(context: Context, attrOrId: Int): Int = resolveColor(context, attrOrId)

    /** The font that [attrOrId] names, as a theme attribute or as a font resource. */
    @JvmStatic
    fun getFont(context: Context, attrOrId: Int): Typeface? =
        ResourcesCompat.getFont(context, resolveAttribute(context, attrOrId))

    @JvmStatic
    fun getTypefaceFromAttr(context: Context, attr: Int): Typeface? = getFont(context, attr)
}
