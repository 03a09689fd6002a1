package payments.zomato.ui.android.separatorNew

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/**
 * A thin line that separates the rows of a payment screen, drawn in its separator colour.
 */
class RenamedNitroZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        setSeparatorColor(Color.LTGRAY)
    }

    fun setSeparatorColor(color: Int) {
        setBackgroundColor(color)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // One density-independent pixel high unless the layout fixes a height.
        val line = Math.max(1, resources.displayMetrics.density.toInt())
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec) else line
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }
}
