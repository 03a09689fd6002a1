package com.elsavo.app.hpuikit.utilities

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.text.greyOut
import app.text.parseColorOrNull
import app.text.resetGreyOut
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The kit's helpers for the widget views: backgrounds drawn from the colours and radii that the
 * server sends, and guarded clicks.
 */

/** Turns the view off for a moment after a tap, so that a quick second tap does nothing. */
fun View.preventDoubleClick(delayMillis: Long = 500L) {
    isEnabled = false
    postDelayed({ isEnabled = true }, delayMillis)
}

/** Runs the action on each tap of the view. */
fun View.bindToClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}

/** Loads the image as the view's background, its top corners rounded by the given radii. */
fun View.loadBackground(imagePath: String?, radiusTopStart: Int = 0, radiusTopEnd: Int = 0) {
    if (imagePath.isNullOrBlank()) return
    Glide.with(this)
        .load(imagePath)
        .transform(GranularRoundedCorners(radiusTopStart.toFloat(), radiusTopEnd.toFloat(), 0f, 0f))
        .into(object : CustomViewTarget<View, Drawable>(this) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {}

            override fun onResourceCleared(placeholder: Drawable?) {}
        })
}

/**
 * A rectangle of the given colour and corner radii, with an optional border; a colour that does
 * not parse leaves the fill (or the border) transparent.
 */
fun View.setRoundedBackground(
    backgroundColor: String?,
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomRight: Float = 0f,
    bottomLeft: Float = 0f,
    borderWidth: Int = 0,
    borderColor: String? = null
) {
    background = GradientDrawable().apply {
        setColor(backgroundColor.parseColorOrNull() ?: 0)
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        borderColor.parseColorOrNull()?.let { setStroke(borderWidth, it) }
    }
}

/** A rectangle of the colour with the eight corner radii (x and y of each corner). */
fun View.drawableColors(color: Int, radii: FloatArray) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadii = radii
    }
}

/** A rectangle of the colour and corner radii inside a border of the stroke colour and width. */
fun View.setTabBackground(color: Int, radii: FloatArray, strokeColor: Int, strokeWidth: Int) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadii = radii
        setStroke(strokeWidth, strokeColor)
    }
}

/** A rectangle of the colour with one corner radius inside a border of the stroke colour and width. */
fun View.setBackgroundWithStroke(bgColor: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) {
    ViewUtils2.setRoundedBackground(this, bgColor, cornerRadius, strokeColor, strokeWidth)
}

/**
 * The gradient's colours along the orientation, with its stroke; with no colours, the colour
 * resource fills the view.
 */
fun View.setGradientBackground(
    gradient: GradientColorData?,
    defaultColorRes: Int,
    orientation: GradientDrawable.Orientation,
    cornerRadius: Int
) {
    val colors = gradient?.colors?.mapNotNull { ViewUtils2.resolveColor(context, it) }
    background = GradientDrawable().apply {
        this.orientation = orientation
        if (colors.isNullOrEmpty()) setColor(ContextCompat.getColor(context, defaultColorRes))
        else if (colors.size == 1) setColor(colors[0])
        else this.colors = colors.toIntArray()
        this.cornerRadius = cornerRadius.toFloat()
        val strokeColor = gradient?.strokeColor?.colorInt
            ?: gradient?.strokeColor?.colorData?.let { ViewUtils2.resolveColor(context, it) }
        val strokeWidth = gradient?.strokeWidth
        if (strokeColor != null && strokeWidth != null) setStroke(strokeWidth, strokeColor)
    }
}

/** Tints the image with the colour resource. */
fun ImageView.tintWithColorRes(colorRes: Int) {
    setColorFilter(ContextCompat.getColor(context, colorRes))
}

/** Out of stock products show their image in grey; available ones in colour. */
fun applyDisabledStyle(imageView: ImageView) = imageView.greyOut()

fun applyEnabledStyle(imageView: ImageView) = imageView.resetGreyOut()

/** The text, or an empty one for null. */
fun String?.safeString(): String = ViewUtils2.safeString(this)

object UiUtils {
    fun toVisibility(visible: Boolean?): Int = ViewUtils2.toVisibility(visible)

    fun setClickAction(view: View, action: () -> Unit) = view.bindToClickAction(action)
}

object ViewUtils {
    fun getVisibility(visible: Boolean?): Int = ViewUtils2.toVisibility(visible)

    /** A rectangle of the colour and radius inside a border; no width draws no border. */
    fun setBackgroundWithBorder(view: View, bgColor: Int, radius: Float, borderColor: Int, borderWidth: Int?) {
        ViewUtils2.setRoundedBackground(view, bgColor, radius, borderColor, borderWidth ?: 0)
    }
}

/** Runs the action on a tap, ignoring taps that follow the previous one too closely. */
fun View.setDebouncedClickListener(onClick: (View) -> Unit) {
    setOnClickListener(object : DebouncedOnClickListener() {
        override fun onDebouncedClick(clickedView: View) = onClick(clickedView)
    })
}

/** A rectangle of the colour with the eight corner radii (x and y of each corner). */
fun View.setCornerRadiiBackground(color: Int, radii: FloatArray) {
    ViewUtils2.setRoundedRectBackground(this, color, radii)
}

/** The same rectangle inside a border of the stroke colour and width. */
fun View.setCornerRadiiStrokeBackground(color: Int, radii: FloatArray, strokeColor: Int, strokeWidth: Int) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadii = radii
        setStroke(strokeWidth, strokeColor)
    }
}

/**
 * A rectangle of the server's colour, or of its gradient colours when it sends two or more, with
 * the four corner radii and an optional border; a colour that does not parse is transparent.
 */
fun View.setColorBackground(
    bgColor: String?,
    gradientColors: List<String>? = null,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    bottomRightRadius: Float = 0f,
    bottomLeftRadius: Float = 0f,
    strokeWidth: Int = 0,
    strokeColor: String? = null
) {
    val gradient = gradientColors?.mapNotNull { it.parseColorOrNull() }
    background = GradientDrawable().apply {
        if (gradient != null && gradient.size > 1) {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            colors = gradient.toIntArray()
        } else {
            setColor(bgColor.parseColorOrNull() ?: 0)
        }
        cornerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
        )
        strokeColor.parseColorOrNull()?.let { setStroke(strokeWidth, it) }
    }
}

/** The gradient's colours left to right with the eight corner radii; no colours clear the background. */
fun setGradientCornerBackground(view: View, data: GradientColorData?, radii: FloatArray) {
    val colors = data?.colors?.mapNotNull { ViewUtils2.resolveColor(view.context, it) }
    if (colors.isNullOrEmpty()) {
        view.background = null
        return
    }
    view.background = GradientDrawable().apply {
        orientation = GradientDrawable.Orientation.LEFT_RIGHT
        if (colors.size == 1) setColor(colors[0]) else this.colors = colors.toIntArray()
        cornerRadii = radii
    }
}

/** Shows the text as one tappable link in the colour, underlined or not, that runs the action. */
fun TextView.setClickableText(text: String, underline: Boolean, color: Int, onClick: () -> Unit) {
    val spannable = SpannableString(text)
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = underline
        }
    }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

/** The colour as "#AARRGGBB". */
@Suppress("UNUSED_PARAMETER")
fun Int.toHexColorString(context: Context): String = String.format("#%08X", this)

/** The icon font glyph for the server's icon code; empty for none. */
fun String?.toIconText(): String = ViewUtils2.formatIconCode(this).orEmpty()
