package payments.ui.style

import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.annotation.ColorInt
import app.theme2.resolveColor
import res.Styleables

/**
 * Tints the button drawable of a [CompoundButton]. The tint starts from the theme's
 * colorControlActivated and can be overridden by a styled attribute or [setTintColor].
 */
internal class CompoundButtonTint(private val compoundButton: CompoundButton) {
    /**
     * Starts from the theme's colorControlActivated, but no tint is applied until applyAttributes
     * or setTintColor runs.
     */
    private var tintColor =
        compoundButton.context.resolveColor(android.R.attr.colorControlActivated)

    private fun applyButtonTint() {
        val drawableTint =
            CheckedTintProvider.createCheckedTintList(compoundButton.context, tintColor)
        compoundButton.buttonTintList = drawableTint
    }

    fun applyAttributes(
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        // This is null when the context or theme is null. In that case no tint is applied at all.
        val a =
            compoundButton.context?.theme
                ?.obtainStyledAttributes(
                    attrs,
                    Styleables.compoundButtonTint,
                    defStyleAttr,
                    0
                )
        if (a != null) {
            // If the attribute is absent, the theme color read at construction is kept.
            tintColor = a.getColor(Styleables.compoundButtonTintColor, tintColor)
            applyButtonTint()
            a.recycle()
        }
    }

    /**
     * Sets the tint color and reapplies the button tint if it changed.
     */
    fun setTintColor(
        @ColorInt newTintColor: Int
    ) {
        // The tint list is rebuilt only when the color actually changes.
        if (tintColor != newTintColor) {
            tintColor = newTintColor
            applyButtonTint()
        }
    }
}
