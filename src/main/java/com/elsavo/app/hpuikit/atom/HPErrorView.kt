package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.melneren.ScreenUtils

/**
 * The stepper's error label: a message on a coloured background that ripples on touch, shown only
 * while there is an error.
 */
class HPErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Colours are hex strings; sizes are sp for the text and dp for the spacings. */
    fun applyStyle(
        message: String?,
        textColor: String,
        backgroundHex: String,
        rippleColor: String,
        textSize: Float,
        iconSpacing: Float,
        iconPadding: Float,
        verticalGravityPadding: Float,
        visible: Boolean
    ) {
        visibility = if (visible) VISIBLE else GONE
        text = message
        setTextColor(Color.parseColor(textColor))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        gravity = Gravity.CENTER_VERTICAL
        compoundDrawablePadding = ScreenUtils.dpToPx(context, iconSpacing)
        val horizontal = ScreenUtils.dpToPx(context, iconPadding)
        val vertical = ScreenUtils.dpToPx(context, verticalGravityPadding)
        setPadding(horizontal, vertical, horizontal, vertical)
        background = RippleDrawable(
            ColorStateList.valueOf(Color.parseColor(rippleColor)),
            ColorDrawable(Color.parseColor(backgroundHex)),
            null
        )
    }
}
