package app.ui.indicator

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import ui.layout.Alignment
import ui.layout.Direction

/** A coach mark's title, text or button: a text view built from a [TextConfig]. */
class TextSpec(context: Context) : AppCompatTextView(context) {

    class TextConfig(private val context: Context) {
        private var text: String = ""
        private var htmlText: String = ""
        private var textColor: Int? = null
        private var textSize = 0f
        private var maxLines = -1
        private var textGravity = Alignment.START
        private var width = 0
        private var backgroundColor: Int? = null
        private var cornerRadius = 0f
        private var borderWidth = 0f
        private var borderColor = 0
        private var shadowColor = 0
        private var shadowRadius = 0f
        private var shadowDx = 0f
        private var shadowDy = 0f
        private var padding = Rect()
        private var paddingStart = 0f
        private var paddingTop = 0f
        private var paddingEnd = 0f
        private var icon: Int? = null
        private var iconWidth = 0
        private var iconHeight = 0
        private var iconPadding = 0
        private var iconMargin = 0
        private var iconGravity = Alignment.END
        private var margin = Rect()
        private var gravity = Alignment.CENTER
        private var orientation = Direction.DOWN

        fun setText(text: String) = apply { this.text = text }
        fun setHtmlText(htmlText: String) = apply { this.htmlText = htmlText }
        fun setTextColor(color: Int) = apply { textColor = color }
        fun setTextSize(size: Float) = apply { textSize = size }
        /** -1 lets the text take as many lines as it needs. */
        fun setMaxLines(maxLines: Int) = apply { this.maxLines = maxLines }
        fun setTextGravity(gravity: Alignment) = apply { textGravity = gravity }
        fun setWidth(width: Int) = apply { this.width = width }
        /** A color resource; a text with a background gets its horizontal padding on both sides. */
        fun setBackgroundColor(colorRes: Int) = apply { backgroundColor = colorRes }
        fun setCornerRadius(radius: Float) = apply { cornerRadius = radius }
        fun setBorderWidth(width: Float) = apply { borderWidth = width }
        fun setBorderColor(color: Int) = apply { borderColor = color }
        fun setShadowColor(color: Int) = apply { shadowColor = color }
        fun setShadowRadius(radius: Float) = apply { shadowRadius = radius }
        fun setShadowDx(dx: Float) = apply { shadowDx = dx }
        fun setShadowDy(dy: Float) = apply { shadowDy = dy }
        fun setPadding(padding: Rect) = apply { this.padding = padding }
        fun setPaddingStart(padding: Float) = apply { paddingStart = padding }
        fun setPaddingTop(padding: Float) = apply { paddingTop = padding }
        fun setPaddingEnd(padding: Float) = apply { paddingEnd = padding }
        fun setIcon(icon: Int?) = apply { this.icon = icon }
        fun setIconSize(size: Int) = apply { iconWidth = size; iconHeight = size }
        fun setIconWidth(width: Int) = apply { iconWidth = width }
        fun setIconHeight(height: Int) = apply { iconHeight = height }
        fun setIconPadding(padding: Int) = apply { iconPadding = padding }
        fun setIconMargin(margin: Int) = apply { iconMargin = margin }
        fun setIconGravity(gravity: Alignment) = apply { iconGravity = gravity }
        fun setMargin(margin: Rect) = apply { this.margin = margin }
        fun setGravity(gravity: Alignment) = apply { this.gravity = gravity }
        fun setOrientation(orientation: Direction) = apply { this.orientation = orientation }

        fun getBackground(): Int? = backgroundColor
        fun getHorizontalPadding(): Int = padding.left
        fun getMargin(): Rect = margin
        fun getGravity(): Alignment = gravity
        fun getOrientation(): Direction = orientation

        /** No view when there is no text to show. */
        fun build(): TextSpec? {
            if (text.isBlank() && htmlText.isBlank()) return null
            return TextSpec(context).apply {
                text = if (htmlText.isNotBlank()) {
                    HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else this@TextConfig.text
                textColor?.let { setTextColor(it) }
                // Inside apply, textSize and maxLines are the view's own: the config's are named.
                if (this@TextConfig.textSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_SP, this@TextConfig.textSize)
                if (this@TextConfig.maxLines > 0) maxLines = this@TextConfig.maxLines
                if (this@TextConfig.width > 0) minWidth = this@TextConfig.width
                gravity = when (textGravity) {
                    Alignment.CENTER -> Gravity.CENTER
                    Alignment.END -> Gravity.END or Gravity.CENTER_VERTICAL
                    Alignment.TOP -> Gravity.TOP
                    Alignment.BOTTOM -> Gravity.BOTTOM
                    else -> Gravity.START or Gravity.CENTER_VERTICAL
                }
                backgroundColor?.let { colorRes ->
                    background = GradientDrawable().apply {
                        setColor(ContextCompat.getColor(context, colorRes))
                        cornerRadius = this@TextConfig.cornerRadius
                        if (borderWidth > 0) setStroke(borderWidth.toInt(), borderColor)
                    }
                }
                if (this@TextConfig.shadowRadius > 0) setShadowLayer(
                    this@TextConfig.shadowRadius, this@TextConfig.shadowDx,
                    this@TextConfig.shadowDy, this@TextConfig.shadowColor
                )
                setPadding(
                    padding.left + this@TextConfig.paddingStart.toInt(), padding.top + this@TextConfig.paddingTop.toInt(),
                    padding.right + this@TextConfig.paddingEnd.toInt(), padding.bottom
                )
                icon?.let { ContextCompat.getDrawable(context, it) }?.let { drawable ->
                    drawable.setBounds(0, 0, iconWidth, iconHeight)
                    compoundDrawablePadding = iconPadding + iconMargin
                    when (iconGravity) {
                        Alignment.START -> setCompoundDrawablesRelative(drawable, null, null, null)
                        Alignment.TOP -> setCompoundDrawablesRelative(null, drawable, null, null)
                        Alignment.BOTTOM -> setCompoundDrawablesRelative(null, null, null, drawable)
                        else -> setCompoundDrawablesRelative(null, null, drawable, null)
                    }
                }
            }
        }
    }
}
