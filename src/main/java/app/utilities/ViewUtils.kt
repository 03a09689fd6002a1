package app.utilities

import android.content.Context
import android.view.View
import app.core.AppContext
import ui.layout.DimensionConverter

/**
 * View helpers of the app's widgets and screens: a flag becomes VISIBLE or GONE (the callers use
 * four names for it), and dp become whole pixels.
 */
object ViewUtils {

    @JvmStatic
    fun toVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    @JvmStatic
    fun getVisibility(visible: Boolean): Int = toVisibility(visible)

    @JvmStatic
    fun visibilityFor(visible: Boolean): Int = toVisibility(visible)

    @JvmStatic
    fun visibility(visible: Boolean): Int = toVisibility(visible)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = DimensionConverter.dpToPx(context, dp).toInt()
}

/** These dp as whole pixels of the app's screen. */
val Float.dpToPx2: Int get() = DimensionConverter.dpToPx(AppContext.application, this).toInt()
