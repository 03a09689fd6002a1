@file:JvmName("ViewExtensions")

package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2

// Receiver forms of the ViewUtils2 helpers, as the library's Kotlin code calls them.

fun Int.dpToPx(): Int = ViewUtils2.dpToPx(this)

fun Float.dpToPx(): Int = ViewUtils2.dpToPx(this)

fun Double.dpToPx(): Int = ViewUtils2.dpToPx(this)

fun Int.dpToPxFloat(): Float = ViewUtils2.dpToPxFloat(this)

fun Float.dpToPxFloat(): Float = ViewUtils2.dpToPxFloat(this)

val Int.dp: Int get() = dpToPx()

val Float.dp: Float get() = dpToPxFloat()

fun Context.getColorFromData(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

fun Context.resolveColor(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

fun Context.getColorFromToken(token: ColorToken): Int = ViewUtils2.getColorFromToken(this, token)

/** The colour of a theme attribute, or of a colour resource. */
fun Context.getColorFromAttr(attr: Int): Int = ThemeColors.getColorFromAttr(this, attr)

fun Context.getDimenPx(dimenRes: Int): Int = ViewUtils2.getDimenPx(this, dimenRes)

fun Context.getDimenFloat(dimenRes: Int): Float = ViewUtils2.getDimenFloat(this, dimenRes)

/** Margins from dimension resources; a null one keeps its current value. */
fun View.setMarginDimens(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    ViewUtils2.updateMargins(
        this, start?.let { resources.getDimensionPixelSize(it) }, top?.let { resources.getDimensionPixelSize(it) },
        end?.let { resources.getDimensionPixelSize(it) }, bottom?.let { resources.getDimensionPixelSize(it) }
    )
}

fun View.setMarginsDimen(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
    setMarginDimens(left, top, right, bottom)

fun Context.getDimensionPixelOffset(dimenRes: Int): Int = resources.getDimensionPixelOffset(dimenRes)

fun Context.getScreenWidth(): Int = ViewUtils2.getScreenWidth(this)

fun TextView.setTextData(data: TextData?) = ViewUtils2.setTextData(this, data)

fun TextView?.setTextData(data: TextData2?) = ViewUtils2.setTextData(this, data)

fun TextView?.setTextData(data: TextData2?, animate: Boolean, maxLines: Int? = null) =
    ViewUtils2.setTextData(this, data, View.GONE, animate, maxLines)

fun TextView.bindTextData(data: TextData2?) = ViewUtils2.bindTextData(this, data)

fun TextView.bindText(data: TextData2?) = ViewUtils2.bindTextData(this, data)

fun android.widget.ImageView.bindImage(data: com.zomato.ui.atomiclib.data.image.ImageData?) = ViewUtils2.setImageData(this, data)

fun TextView.setIconData(data: IconData?) = ViewUtils2.setIconData(this, data)

/** Shows the icon as setIconData does, in its colour resource when its data names no colour. */
fun TextView.setIconData(data: com.zomato.ui.atomiclib.data.text.IconFontData?) {
    ViewUtils2.setIconData(this, data?.iconData)
    val colorResId = data?.colorResId ?: return
    if (data.iconData?.color == null) setTextColor(androidx.core.content.ContextCompat.getColor(context, colorResId))
}

/** Shows the icon as setIconData does; with no icon code the view takes [visibilityIfEmpty]. */
fun TextView.bindIconData(data: IconData?, visibilityIfEmpty: Int = View.GONE) {
    if (data?.code.isNullOrBlank()) visibility = visibilityIfEmpty else ViewUtils2.setIconData(this, data)
}

fun ImageView.setImageData(data: ImageData?) = ViewUtils2.setImageData(this, data)

fun ImageView.loadImage(data: ImageData?) = ViewUtils2.setImageData(this, data)

fun ImageView?.loadUrl(data: ImageData?) = ViewUtils2.setImageData(this, data)

/** Keeps the view at [aspectRatio] (width over height) and loads the image as setImageData does. */
fun ZRoundedImageView.loadImageWithAspectRatio(data: ImageData?, aspectRatio: Float) {
    this.aspectRatio = aspectRatio
    ViewUtils2.setImageData(this, data)
}

fun View.setRoundedBackground(color: Int, radius: Float, strokeColor: Int? = null, strokeWidth: Int = 0) =
    ViewUtils2.setRoundedBackground(this, color, radius, strokeColor, strokeWidth)

fun View.setRoundedBackground(color: Int, radii: FloatArray) = ViewUtils2.setRoundedRectBackground(this, color, radii)

fun View.setRoundedBackground(color: Int, radii: FloatArray, strokeColor: Int, strokeWidth: Int) =
    ViewUtils2.applyStrokeStyle(this, strokeColor, radii, color, strokeWidth)

fun View.setBackgroundWithCornerRadii(color: Int, radii: FloatArray) = ViewUtils2.setRoundedRectBackground(this, color, radii)

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) = ViewUtils2.setMargins(this, left, top, right, bottom)

fun Float.floatDpToPx(): Float = ViewUtils2.dpToPxFloat(this)

/**
 * Sets the padding from dimension resources; a side given as null keeps its current padding.
 */
fun View.setPaddingDimens(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val r = resources
    setPadding(
        left?.let { r.getDimensionPixelSize(it) } ?: paddingLeft,
        top?.let { r.getDimensionPixelSize(it) } ?: paddingTop,
        right?.let { r.getDimensionPixelSize(it) } ?: paddingRight,
        bottom?.let { r.getDimensionPixelSize(it) } ?: paddingBottom
    )
}

fun View.setPaddingsDimen(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
    setPaddingDimens(left, top, right, bottom)

fun View.bg(color: Int) = setBackgroundColor(color)

/** Shows the text, and hides the view (GONE) while the text is null or blank. */
fun TextView.setTextOrGone(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
}

/** The host is there and neither finishing nor destroyed. */
fun android.app.Activity?.isActivityAlive(): Boolean = this != null && !isFinishing && !isDestroyed

/** [text] with its formatting marks applied: the same HTML as ViewUtils2.setHtmlText. */
fun getFormattedText(context: Context?, text: String?): CharSequence? =
    text?.let { androidx.core.text.HtmlCompat.fromHtml(it, androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT) }

/**
 * A rounded background filled with [color] and edged with a [strokeWidth] line of [strokeColor];
 * the edge is dashed when both [dashWidth] and [dashSpace] are given.
 */
fun View.setRoundedBackground(
    color: Int,
    radius: Float,
    strokeColor: Int?,
    strokeWidth: Int,
    dashWidth: Float?,
    dashSpace: Float?
) {
    background = android.graphics.drawable.GradientDrawable().apply {
        shape = android.graphics.drawable.GradientDrawable.RECTANGLE
        setColor(color)
        cornerRadius = radius
        if (strokeColor != null && strokeWidth > 0) {
            if (dashWidth != null && dashSpace != null) {
                setStroke(strokeWidth, strokeColor, dashWidth, dashSpace)
            } else {
                setStroke(strokeWidth, strokeColor)
            }
        }
    }
}
