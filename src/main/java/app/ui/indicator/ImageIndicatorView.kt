package app.ui.indicator

import android.content.Context
import android.graphics.Rect
import androidx.appcompat.widget.AppCompatImageView
import ui.layout.Alignment
import ui.layout.Direction

/** The arrow or picture of a coach mark: an image of the builder's drawable. */
class ImageIndicatorView(context: Context) : AppCompatImageView(context) {

    class Builder(private val context: Context) {
        private var width = 0
        private var height = 0
        private var drawableRes = 0
        private var margin = Rect()
        private var gravity = Alignment.CENTER
        private var orientation = Direction.DOWN

        fun setWidth(width: Int) = apply { this.width = width }
        fun setHeight(height: Int) = apply { this.height = height }
        fun setDrawableRes(drawableRes: Int) = apply { this.drawableRes = drawableRes }
        fun setMargin(margin: Rect) = apply { this.margin = margin }
        fun setGravity(gravity: Alignment) = apply { this.gravity = gravity }
        fun setOrientation(orientation: Direction) = apply { this.orientation = orientation }

        fun getWidth(): Int = width
        fun getHeight(): Int = height
        fun getMargin(): Rect = margin
        fun getGravity(): Alignment = gravity
        fun getOrientation(): Direction = orientation

        /** No view without a drawable to show. */
        fun build(): ImageIndicatorView? = drawableRes.takeIf { it != 0 }?.let {
            ImageIndicatorView(context).apply { setImageResource(it) }
        }
    }
}
