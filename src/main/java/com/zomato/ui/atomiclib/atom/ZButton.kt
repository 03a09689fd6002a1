package com.zomato.ui.atomiclib.atom

import com.zomato.ui.atomiclib.data.ColorData
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.button.MaterialButton
import com.zomato.ui.atomiclib.AtomicLibResources
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconUtils
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The UI library's button. setButtonData shows a ButtonData: its text, its colours (text colour
 * from color, fill from bgColor, border from borderColor) and whether it may be tapped
 * (is_action_disabled). With no data or no text the button is hidden.
 */
open class ZButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    var currentData: ButtonData? = null
        private set

    /**
     * @param applyStyle false keeps the button's own colours and applies only text and state.
     */
    @JvmOverloads
    fun setButtonData(data: ButtonData?, applyStyle: Boolean = true) {
        currentData = data
        val text = data?.text
        if (data == null || text.isNullOrBlank()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        this.text = text
        isEnabled = data.isActionDisabled and ButtonData.BUTTON_ACTION_DISABLED == 0
        if (!applyStyle) return
        ViewUtils2.getColorFromData(context, data.color)?.let { setTextColor(it) }
        ViewUtils2.getColorFromData(context, data.bgColor)?.let { setButtonColor(it) }
        ViewUtils2.getColorFromData(context, data.borderColor)?.let {
            strokeColor = ColorStateList.valueOf(it)
            if (strokeWidth == 0) strokeWidth = ViewUtils2.dpToPx(1)
        }
    }

    /**
     * setButtonData at a size of setButtonDimension; with setupActions the data's prefix and
     * suffix icons are shown beside the text.
     */
    fun setButtonData(data: ButtonData?, dimension: Int, setupActions: Boolean = true) {
        setButtonData(data)
        if (data == null) return
        setButtonDimension(dimension)
        if (setupActions) {
            setPrefixIconCode(this, data.prefixIcon?.code)
            setSuffixIconCode(this, data.suffixIcon?.code)
        }
    }

    /** Shows new data, icons included. */
    fun updateButtonData(data: ButtonData?, dimension: Int) = setButtonData(data, dimension, true)

    /** The icon-font glyph of the code before the text; an empty code removes the icon. */
    fun setPrefixIconCode(button: ZButton, code: String?) = updatePrefixIcon(button, iconDrawable(button, code))

    /** The icon-font glyph of the code after the text; an empty code removes the icon. */
    fun setSuffixIconCode(button: ZButton, code: String?) = updateSuffixIcon(button, iconDrawable(button, code))

    /** The icon-font glyph of the code after the text, at the size (pixels) and in the colour given. */
    fun setSuffixIconText(button: ZButton, code: String?, textSize: Int, color: Int) =
        updateSuffixIcon(button, iconDrawable(button, code, color, textSize.toFloat()))

    fun updatePrefixIcon(button: ZButton, icon: Drawable?) {
        val drawables = button.compoundDrawablesRelative
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, drawables[1], drawables[2], drawables[3])
    }

    fun updateSuffixIcon(button: ZButton, icon: Drawable?) {
        val drawables = button.compoundDrawablesRelative
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], icon, drawables[3])
    }

    /** The glyph in the button's text colour and size, or in those given. */
    private fun iconDrawable(
        button: ZButton,
        code: String?,
        color: Int = button.currentTextColor,
        textSize: Float = button.textSize
    ): Drawable? {
        val glyph = ViewUtils2.formatIconCode(code)
        if (glyph.isNullOrEmpty()) return null
        val font = ResourcesCompat.getFont(button.context, AtomicLibResources.iconFontAttr)
        return StaticIconUtils.TextDrawable(glyph, color, textSize, font)
    }

    /** Fills the button with the colour. */
    /** Draws the text at the given weight (100 to 900) in the current family. */
    fun setTextFontWeight(weight: Int) {
        val base = typeface ?: Typeface.DEFAULT
        typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(base, weight.coerceIn(1, 1000), base.isItalic)
        } else {
            Typeface.create(base, if (weight >= 600) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    fun setButtonColor(color: Int) {
        backgroundTintList = ColorStateList.valueOf(color)
    }

    /** Fills the button with the colour that [colorData] names; an unknown colour keeps the fill. */
    fun setButtonColorData(colorData: ColorData?) {
        ViewUtils2.getColorFromData(context, colorData)?.let { setButtonColor(it) }
    }

    /** Dimension 0, 1 and 2 are the large, medium and small text sizes. */
    fun setButtonDimension(dimension: Int) {
        val sizeSp = when (dimension) {
            0 -> 16f
            1 -> 14f
            else -> 12f
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    }

    /** Type 0 keeps the fill, type 1 is an outline in the text colour and type 2 is text only. */
    fun setButtonType(type: Int) {
        when (type) {
            1 -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                strokeColor = ColorStateList.valueOf(currentTextColor)
                if (strokeWidth == 0) strokeWidth = ViewUtils2.dpToPx(1)
            }
            2 -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                strokeWidth = 0
            }
        }
    }
}
