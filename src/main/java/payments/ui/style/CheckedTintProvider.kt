/*
 * Builds the tint list for checkable views: the given color when checked, the uncheckedTint
 * resource color otherwise.
 */
package payments.ui.style

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import res.Colors

object CheckedTintProvider {
    /**
     * The empty state set matches every state, so it must come after state_checked.
     */
    fun createCheckedTintList(
        context: Context,
        @ColorInt color: Int
    ): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(color, ContextCompat.getColor(context, Colors.uncheckedTint))
    )
}
