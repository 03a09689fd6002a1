/*
 * Converts dp to pixels with the context's display metrics. The Int overload widens to Float and
 * delegates, so 8 dp at density 2.0 gives 16f.
 */
package ui.layout

import android.content.Context
import android.util.TypedValue

object DimensionConverter {
    fun dpToPx(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp, context.resources.displayMetrics
        )
    }

    fun dpToPx(context: Context, dp: Int): Float {
        return dpToPx(context, dp.toFloat())
    }
}
