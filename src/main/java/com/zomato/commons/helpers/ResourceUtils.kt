package com.zomato.commons.helpers

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.init.AtomicLibInit
import kotlin.math.roundToInt

/**
 * Reads resources without a context at hand: the context is the one the app hands to the UI
 * library through [AtomicLibInit.init].
 */
object ResourceUtils {

    @JvmStatic
    fun getContext(): Context = AtomicLibInit.getContext()

    /** The library holds no activity of its own; it reads through the context the app handed in. */
    @JvmStatic
    fun getCurrentActivityContext(): Context = getContext()

    @JvmStatic
    fun getString(id: Int): String = getContext().getString(id)

    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String = getContext().getString(id, *args)

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(getContext(), id)

    /** The colour read through [context], or through the library's context where there is none. */
    @JvmStatic
    fun getColor(context: Context?, id: Int): Int = ContextCompat.getColor(context ?: getContext(), id)

    /** The colour under [context]'s theme. */
    @JvmStatic
    fun getThemedColor(context: Context, id: Int): Int = ThemeColors.getThemedColor(context, id)

    /** The colour [id] with its alpha replaced by [alpha], a fraction from 0 to 1. */
    @JvmStatic
    fun getColorWithAlpha(id: Int, alpha: Float): Int =
        ColorUtils.setAlphaComponent(getColor(id), (alpha * 255).roundToInt())

    @JvmStatic
    fun getColorDrawable(id: Int): ColorDrawable = ColorDrawable(getColor(id))

    /** The colour that the theme attribute [attr] names. */
    @JvmStatic
    fun getColorFromAttr(attr: Int): Int = ThemeColors.resolveColor(getContext(), attr)

    /** [id] read as a theme attribute where the theme holds it, else as a colour resource. */
    @JvmStatic
    fun getThemeColor(id: Int): Int = ThemeColors.resolveColor(getContext(), id)

    @JvmStatic
    fun getDimension(id: Int): Float = getContext().resources.getDimension(id)

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = getContext().resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionPixelOffset(id: Int): Int = getContext().resources.getDimensionPixelOffset(id)

    @JvmStatic
    fun getDimen(id: Int): Int = getDimensionPixelSize(id)

    /** A dimension declared as a plain float (format="float"). */
    @JvmStatic
    fun getFloatValue(id: Int): Float = getFloatDimen(getContext(), id)

    @JvmStatic
    fun getFloatDimen(context: Context, id: Int): Float = ResourcesCompat.getFloat(context.resources, id)

    /** The size in pixels that the theme attribute [attr] of [context] gives, 0 where none. */
    @JvmStatic
    fun getAttrDimension(context: Context, attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
    }

    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = getContext().resources.displayMetrics

    @JvmStatic
    fun getIdentifier(name: String, type: String, pkg: String): Int =
        getContext().resources.getIdentifier(name, type, pkg)
}
