/*
 * Recomputes the circle from the view's current size each time its outline is asked for, so the
 * circle stays centred after a resize.
 */
package imageview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view clipped to the largest circle that fits its bounds.
 */
open class BaseCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // For a 200 by 120 view: size is 120, left is 40 and top is 0, so the oval spans
                // 40,0 to 160,120.
                val size = minOf(view.width, view.height)
                val left = (view.width - size) / 2
                val top = (view.height - size) / 2
                outline.setOval(left, top, left + size, top + size)
            }
        }
        // Without this the outline only shapes the shadow; with it the drawn image is clipped too.
        clipToOutline = true
    }
}
