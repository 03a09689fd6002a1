package payments.ui.style

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import payments.ui.style.TextViewDrawables.setCompoundDrawableTintListCompat
import payments.zomato.baseui.atoms.buttons.PaymentsButton
import res.Animators
import res.Colors
import res.Dimens

/**
 * Applies background tint, text and icon colors, ripple, stroke and state list animator to a
 * [PaymentsButton] according to its button type.
 */
internal object PaymentsButtonStyler {

    /**
     * Type 0 gets a solid fill of buttonColor when enabled and the disabled background color
     * otherwise. Every other type is transparent, so only its stroke and text show.
     */
    @JvmStatic
    fun PaymentsButton.applyBackgroundTintList() {
        val tintList =
            if (buttonType == 0) {
                buildBackgroundTintList(context, buttonColor)
            } else {
                // transparent fill for every other button type
                ColorStateList.valueOf(Color.argb(0, 255, 255, 255))
            }
        backgroundTintList = tintList
    }

    /**
     * The stroke uses the given color when enabled and the disabled text color otherwise, matching
     * the text.
     */
    @JvmStatic
    fun PaymentsButton.applyStrokeColor(color: Int) {
        strokeColor = buildTextColorList(context, color)
    }

    // type 2 has no stroke; type 1 falls back to the default stroke width when none is set
    @JvmStatic
    fun PaymentsButton.applyStrokeWidth() {
        // A nonzero width already set is kept for types 0 and 1. Type 0 with no width set stays at
        // 0.
        val width =
            when (buttonType) {
                2 ->
                    0
                else -> if (strokeWidth != 0) strokeWidth else if (buttonType == 1) resources.getDimensionPixelSize(Dimens.buttonStrokeWidth)
 else 0
            }
        strokeWidth = width
    }

    @JvmStatic
    fun PaymentsButton.applyRippleColor() {
        val buttonType = this.buttonType
        // Types other than 0 and 1 keep whatever ripple color they already had.
        when (buttonType) {
            0 -> {
                // white buttons get a colored ripple, all others a white one
                val color =
                    if (buttonColor == Color.WHITE) ContextCompat.getColor(context, Colors.rippleOnWhite) else Color.WHITE
                rippleColor = buildRippleColorList(color)
            }
            1 ->
                rippleColor = buildRippleColorList(buttonColor)
        }
        // Type 2 gets the state list animator and every other type has it cleared to null. Below
        // API 23 it is left as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            stateListAnimator =
                if (buttonType == 2) AnimatorInflater.loadStateListAnimator(context, Animators.buttonStateList) else null
        }
    }

    /**
     * A non-null stateColor replaces the default enabled color. Otherwise type 0 uses white text
     * over its filled background and other types use buttonColor. Disabled always uses the
     * disabled text color.
     */
    @JvmStatic
    fun PaymentsButton.applyIconAndTextColor(
        @ColorInt stateColor: Int? = null
    ) {
        val textColorList =
            if (buttonType == 0) {
                buildTextColorList(context, stateColor ?: Color.WHITE)
            } else {
                buildTextColorList(context, stateColor ?: buttonColor)
            }
        button@ setTextColor(textColorList)

        // also tint the icon (if any) with the same colors as the text
        setCompoundDrawableTintListCompat(textColorList)
    }

    // the button color when enabled, a disabled color otherwise
    @JvmStatic
    private fun buildBackgroundTintList(
        context: Context,
        @ColorInt color: Int
    ): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(color, ContextCompat.getColor(context, Colors.disabledBackground))
    )

    // the given color at a lower alpha for each interaction state
    @JvmStatic
    private fun buildRippleColorList(@ColorInt color: Int): ColorStateList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_focused, android.R.attr.state_hovered),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_hovered),
            intArrayOf()
        ),
        intArrayOf(
            ColorUtils.setAlphaComponent(color, (255 * 0.16).toInt()),
            ColorUtils.setAlphaComponent(color, (255 * 0.12).toInt()),
            ColorUtils.setAlphaComponent(color, (255 * 0.12).toInt()),
            ColorUtils.setAlphaComponent(color, (255 * 0.04).toInt()),
            ColorUtils.setAlphaComponent(color, (255 * 0.0).toInt())
        )
    )

    /**
     * ColorStateList picks the first matching state set, so the empty set must stay last as the
     * fallback for the disabled state.
     */
    @JvmStatic
    private fun buildTextColorList(
        context: Context,
        @ColorInt color: Int
    ): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(color, ContextCompat.getColor(context, Colors.disabledText))
    )
}
