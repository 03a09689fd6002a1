/*
 * Helpers for screen size, dp-to-pixel conversion, navigation bar height, view visibility and
 * pager overscroll. Each method reads the given Context, Activity or view directly and keeps no
 * state between calls.
 */
package app.melneren

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewConfiguration
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.roundToInt

object ScreenUtils {

    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5, which becomes 28 px.
        return (dp * density).roundToInt()
    }

    /**
     * Returns 0 for a null context, when the system dimension is not found, when the device has a
     * permanent menu key, or when any lookup throws.
     */
    fun getNavigationBarHeight(context: Context?): Int {
        return try {
            if (context == null) {
                0
            } else {

                val config = ViewConfiguration.get(context)
                val hasMenuKey = config.hasPermanentMenuKey()
                val id: Int = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                if (id > 0 && !hasMenuKey) {
                    context.resources.getDimensionPixelSize(id)
                } else {
                    0
                }
            }
        } catch (e: Exception) {
            0
        }
    }

    fun getScreenHeightFromActivity(activity: Activity): Int {
        val displayMetrics = DisplayMetrics()
        // Fills fresh metrics from the activity's default display, while getScreenHeight reads the
        // context's resource metrics instead.
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun getScreenHeight(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        return displayMetrics.heightPixels
    }

    fun getScreenWidthFromActivity(activity: Activity): Int {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    fun getScreenWidth(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        return displayMetrics.widthPixels
    }

    fun toVisibility(boolean: Boolean): Int {
        // Hidden views get GONE, so they take no layout space.
        return if (boolean) View.VISIBLE else View.GONE
    }

    /** A pager of pages that slide under the user's finger: no overscroll glow at either end. */
    fun configureViewPager(pager: ViewPager2) {
        // Overscroll is set on the pager's first child, and nothing happens if the pager has no
        // children.
        pager.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
    }
}
