@file:JvmName("ViewFunctions")

package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken

// Plain forms of the ViewUtils2 helpers that Kotlin callers import by name.

fun dpToPx(dp: Int): Int = ViewUtils2.dpToPx(dp)

fun dpToPx(dp: Float): Int = ViewUtils2.dpToPx(dp)

fun dpToPxFloat(dp: Float): Float = ViewUtils2.dpToPxFloat(dp)

fun getColorFromData(context: Context, colorData: ColorData?): Int? = ViewUtils2.getColorFromData(context, colorData)

fun getColorOrNull(context: Context, colorData: ColorData?): Int? = ViewUtils2.getColorFromData(context, colorData)

/** Runs [action] with the view once it has been laid out: at once if it already is. */
fun <T : android.view.View> runAfterLayout(view: T, action: (T) -> Unit) = ViewUtils2.runAfterLayout(view) { action(view) }

/**
 * Rounds the view's top corners by [radius] pixels, by clipping it to an outline whose bottom
 * corners lie below it; a null view is left alone.
 */
fun setTopCornerRadius(view: android.view.View?, radius: Int) {
    view ?: return
    view.outlineProvider = object : android.view.ViewOutlineProvider() {
        override fun getOutline(view: android.view.View, outline: android.graphics.Outline) =
            outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
    }
    view.clipToOutline = radius > 0
}

fun resolveColor(context: Context, colorData: ColorData?): Int? = ViewUtils2.getColorFromData(context, colorData)

fun Context.resolveColorInt(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

/**
 * Paints the bar's progress as a left-to-right gradient of the resolved colours (one colour fills
 * it flat), clipped to the progress like the platform's own progress layer.
 */
fun applyProgressGradient(progressBar: ProgressBar, colors: List<ColorData>, colorInts: List<Int>) {
    val gradientColors = if (colorInts.size == 1) intArrayOf(colorInts[0], colorInts[0]) else colorInts.toIntArray()
    val progress = ClipDrawable(
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors), Gravity.START, ClipDrawable.HORIZONTAL
    )
    val layers = progressBar.progressDrawable?.mutate() as? LayerDrawable
    if (layers?.findDrawableByLayerId(android.R.id.progress) != null) {
        layers.setDrawableByLayerId(android.R.id.progress, progress)
        progressBar.progressDrawable = layers
    } else {
        progressBar.progressDrawable = progress
    }
}

fun getColorFromToken(context: Context, token: ColorToken): Int = ViewUtils2.getColorFromToken(context, token)

fun floatDpToPx(dp: Float): Float = ViewUtils2.dpToPxFloat(dp)

fun getDimenPx(context: Context, dimenRes: Int): Int = ViewUtils2.getDimenPx(context, dimenRes)

/** The display's width in pixels. */
/** [text] cut with an ellipsis to what fits in [maxLines] lines of [maxWidth] pixels at [textSizePx]. */
fun Context.getEllipsizedText(text: String, maxWidth: Float, maxLines: Int, textSizePx: Int): CharSequence {
    val paint = android.text.TextPaint().apply { textSize = textSizePx.toFloat() }
    return android.text.TextUtils.ellipsize(text, paint, maxWidth.coerceAtLeast(0f) * maxLines, android.text.TextUtils.TruncateAt.END)
}

/** A [fillColor] shape with a [strokeColor] border and [cornerRadii], under a [rippleColor] ripple on touch. */
fun setRoundedRippleBackground(view: android.view.View, fillColor: Int, cornerRadii: FloatArray, strokeColor: Int, rippleColor: Int, strokeWidth: Float) {
    val shape = android.graphics.drawable.GradientDrawable().apply {
        this.cornerRadii = cornerRadii
        setColor(fillColor)
        setStroke(strokeWidth.toInt(), strokeColor)
    }
    view.background = android.graphics.drawable.RippleDrawable(android.content.res.ColorStateList.valueOf(rippleColor), shape, null)
}

fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

/** The display's height in pixels. */
fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

/** This colour with its saturation and brightness (HSV) scaled by the given factors; alpha stays. */
fun Int.adjustColor(saturationFactor: Float, valueFactor: Float): Int {
    val hsv = FloatArray(3)
    android.graphics.Color.colorToHSV(this, hsv)
    hsv[1] = (hsv[1] * saturationFactor).coerceIn(0f, 1f)
    hsv[2] = (hsv[2] * valueFactor).coerceIn(0f, 1f)
    return android.graphics.Color.HSVToColor(android.graphics.Color.alpha(this), hsv)
}

/** Shows the text data on this view, as ViewUtils2.setTextData does. */
fun android.widget.TextView.applyTextData(data: com.zomato.ui.atomiclib.data.text.TextData2?) =
    ViewUtils2.setTextData(this, data)

/** The dimension resource in whole pixels, rounded down, as Resources.getDimensionPixelOffset. */
fun getDimensionPixelOffset(context: Context, dimenRes: Int): Int = ViewUtils2.getDimensionPixelOffset(context, dimenRes)

/** Sizes the text view's compound drawables to a square of the given side in pixels. */
fun setDrawable(textView: android.widget.TextView, size: Float) {
    val side = size.toInt()
    val drawables = textView.compoundDrawablesRelative
    drawables.filterNotNull().forEach { it.setBounds(0, 0, side, side) }
    textView.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
}

/**
 * Gives the field the keyboard of the data's input type ("number", "decimal", "phone", "email",
 * "password"; else plain text).
 */
fun setInputType(textField: com.zomato.ui.atomiclib.molecules.ZTextInputField, inputType: String?) {
    textField.setInputType(
        when (inputType?.lowercase()) {
            "number", "numeric" -> android.text.InputType.TYPE_CLASS_NUMBER
            "decimal" -> android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
            "phone" -> android.text.InputType.TYPE_CLASS_PHONE
            "email" -> android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "password" -> android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
            else -> android.text.InputType.TYPE_CLASS_TEXT
        }
    )
}
