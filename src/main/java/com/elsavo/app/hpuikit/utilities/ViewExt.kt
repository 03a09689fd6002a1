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
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.sushilib.atoms.views.CornerRadiusView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlinx.coroutines.launch
import app.text.greyOut as textGreyOut
import app.text.hapticFeedback as textHapticFeedback
import app.text.inflateBackground as textInflateBackground
import app.text.onClickListener as textOnClickListener
import app.text.parseColorOrNull as textParseColorOrNull
import app.text.resetGreyOut as textResetGreyOut
import app.text.setSVGColor as textSetSVGColor
import app.text.visibilityOf as textVisibilityOf

/*
 * The kit's view helpers that the widgets import from here. Where the app already has the helper
 * (app.text, atomiclib's ViewUtils2, strings), the kit's name hands on to it.
 */

/** VISIBLE for true, GONE for false or null. */
fun toVisibility(visible: Boolean?): Int = textVisibilityOf(visible)

/** The same mapping, called on the flag itself. */
@JvmName("toVisibilityOf")
fun Boolean?.toVisibility(): Int = textVisibilityOf(this)

/** The same mapping under the name the ZPL screen uses. */
fun Boolean?.toVisibilityOrGone(): Int = textVisibilityOf(this)

/** The same mapping under the name the cart tabs use. */
fun visibilityOf(visible: Boolean?): Int = textVisibilityOf(visible)

/** The parsed colour, or null when the text is blank or no colour. */
fun String?.parseColorOrNull(): Int? = textParseColorOrNull()

/** The text, or an empty one for null. */
fun String?.safeString(): String = ViewUtils2.safeString(this)

/** An icon font's hex code ("e905") as the glyph it stands for (a glyph stays as it is); empty when there is none. */
fun String?.toIconText(): String = ViewUtils2.formatIconCode(this).orEmpty()

/** The colour as "#AARRGGBB". */
@Suppress("UNUSED_PARAMETER")
fun Int.toHexColorString(context: Context): String = String.format("#%08X", this)

/** The value as JSON text; null stays null. */
fun Any?.toJsonString(): String? = JsonUtils.toJson(this)

/** The value as JSON text, as toJsonString. */
fun Any?.toJson(): String? = JsonUtils.toJson(this)

/** Greys the image out, as an item that can't be ordered shows. */
fun ImageView.greyOut() = textGreyOut()

/** Undoes greyOut. */
fun ImageView.clearGreyOut() = textResetGreyOut()

/** The product image of an item that can't be ordered (out of stock or of season). */
fun applyDisabledStyle(imageView: ImageView) = imageView.textGreyOut()

/** The product image of an item that can be ordered. */
fun applyEnabledStyle(imageView: ImageView) = imageView.textResetGreyOut()

/** Tints the image with a colour resource. */
fun ImageView.tintWithColorRes(@ColorRes colorRes: Int) = textSetSVGColor(colorRes)

/** The light tactile feedback that a tap gives. */
fun View.performClickFeedback() = textHapticFeedback()

/** Runs the action on a tap, with the tap's feedback. */
fun View.onClickCallback(action: (View) -> Unit) = textOnClickListener(action)

/** Runs the action on a tap. */
fun View.bindToClickAction(action: (View) -> Unit) = setOnClickListener { action(it) }

/** Runs the action on a tap, letting through only one tap of a quick series. */
fun View.setDebouncedClickListener(action: (View) -> Unit) {
    setOnClickListener(object : DebouncedOnClickListener() {
        override fun onDebouncedClick(clickedView: View) {
            action(clickedView)
        }
    })
}

/** Takes no further tap until the one being handled is done, or the delay given has passed. */
fun View.preventDoubleClick(delayMillis: Long = DOUBLE_CLICK_INTERVAL_MS) {
    isEnabled = false
    postDelayed({ isEnabled = true }, delayMillis)
}

private const val DOUBLE_CLICK_INTERVAL_MS = 300L

/** The whole text, in the colour given and optionally underlined, runs the action when tapped. */
fun TextView.setClickableText(text: String, isUnderlined: Boolean, color: Int, action: () -> Unit) {
    val spannable = SpannableString(text)
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = isUnderlined
        }
    }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

/** actionText after the text, in its colour and optionally underlined; a tap on it runs the action. */
fun TextView.setActionText(actionText: String, underline: Boolean, actionTextColor: Int, action: () -> Unit) {
    val builder = android.text.SpannableStringBuilder(text).append(" ")
    val start = builder.length
    builder.append(actionText)
    builder.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = actionTextColor
            ds.isUnderlineText = underline
        }
    }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = builder
    movementMethod = LinkMovementMethod.getInstance()
}

/** A rounded background of one colour with a border. */
fun setRoundedBackground(view: View, color: Int, radius: Float, strokeColor: Int? = null, strokeWidth: Int = 0) =
    ViewUtils2.setRoundedBackground(view, color, radius, strokeColor, strokeWidth)

/** A background of one colour with its own corner radii (x and y of each corner) and a border. */
fun setRoundedBackground(view: View, color: Int, cornerRadii: FloatArray, strokeColor: Int, strokeWidth: Int) =
    ViewUtils2.setRoundedBackground(view, color, cornerRadii, strokeColor, strokeWidth)

/** A background of the colour text given, with its own corner radii and an optional border. */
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
        backgroundColor.textParseColorOrNull()?.let { setColor(it) }
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        borderColor.textParseColorOrNull()?.let { setStroke(borderWidth, it) }
    }
}

/** Rounds the view's corners to radius px, as its cornerRadius does. */
fun CornerRadiusView.setCornerRadius(radius: Float) {
    cornerRadius = radius
}

/** A rounded background of one colour with a border. */
fun View.setBackgroundWithStroke(bgColor: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) =
    ViewUtils2.setRoundedBackground(this, bgColor, cornerRadius, strokeColor, strokeWidth)

/** A background of one colour with the eight corner radii given. */
fun View.setCornerRadiiBackground(color: Int, radii: FloatArray) =
    ViewUtils2.setRoundedRectBackground(this, color, radii)

/** A background of one colour with the eight corner radii given and a border. */
fun View.setCornerRadiiStrokeBackground(color: Int, radii: FloatArray, strokeColor: Int, strokeWidth: Int) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadii = radii
        setStroke(strokeWidth, strokeColor)
    }
}

/** The same background under the name the ZPL screen uses. */
fun View.setShape(fillColor: Int, corners: FloatArray, strokeColor: Int, strokeWidth: Int) =
    setCornerRadiiStrokeBackground(fillColor, corners, strokeColor, strokeWidth)

/** A button's fill (none leaves it clear) and a border of the colour text given, borderWidth px wide. */
fun View.applyStyle(bgColor: Int?, borderColor: String?, borderWidth: Float) {
    background = GradientDrawable().apply {
        bgColor?.let { setColor(it) }
        borderColor.textParseColorOrNull()?.let { setStroke(borderWidth.toInt(), it) }
    }
}

/** A background of one colour with the eight corner radii given, and a border when its colour is given. */
fun setBackgroundWithRadii(view: View, color: Int, radii: FloatArray, strokeColor: Int?, strokeWidth: Int) =
    if (strokeColor == null) view.setCornerRadiiBackground(color, radii)
    else view.setCornerRadiiStrokeBackground(color, radii, strokeColor, strokeWidth)

/** Runs the action on a tap of the view, with the tap's feedback. */
fun View.setClickAction(action: (View) -> Unit) = onClickCallback(action)

/** Runs the action when the keyboard's done key is pressed in the field. */
fun android.widget.EditText.setOnDoneListener(action: () -> Unit) =
    setOnEditorActionListener { _, actionId, _ ->
        (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE).also { if (it) action() }
    }

/** A background of one colour with the eight corner radii given (the nudge's tag). */
fun View.drawableColors(color: Int, radii: FloatArray) = setCornerRadiiBackground(color, radii)

/** The cart tabs' container: one colour, the eight radii given and a border. */
fun View.setTabBackground(color: Int, radii: FloatArray, strokeColor: Int, strokeWidth: Int) =
    setCornerRadiiStrokeBackground(color, radii, strokeColor, strokeWidth)

/** A background of one colour or a gradient of colour texts, with its corner radii and border. */
fun ViewGroup.setColorBackground(
    bgColor: String?,
    gradientColors: List<String>? = null,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    bottomRightRadius: Float = 0f,
    bottomLeftRadius: Float = 0f,
    strokeWidth: Int = 0,
    strokeColor: String? = null
) {
    // A colour text that doesn't parse is left out, as a gradient's colours are.
    textInflateBackground(
        color = bgColor?.takeIf { it.textParseColorOrNull() != null }, colors = gradientColors,
        tlr = topLeftRadius, trr = topRightRadius, bll = bottomLeftRadius, brr = bottomRightRadius,
        strokeWidth = strokeWidth, strokeColorName = strokeColor
    )
}

/** The gradient of the data (or the default colour) with the given corner radius. */
fun View.setGradientBackground(
    data: GradientColorData?,
    @ColorRes defaultColorRes: Int,
    orientation: GradientDrawable.Orientation,
    cornerRadius: Int
) {
    background = data?.buildDrawable(context, orientation = orientation)
        ?: GradientDrawable().apply {
            setColor(androidx.core.content.ContextCompat.getColor(context, defaultColorRes))
            setCornerRadius(cornerRadius.toFloat())
        }
}

/** The gradient of the data with the eight corner radii given; none when the data has no colour. */
fun setGradientCornerBackground(view: View, data: GradientColorData?, radii: FloatArray) {
    view.background = data?.buildDrawable(view.context)?.apply { cornerRadii = radii }
}

/** The image at the path as the view's background, its top corners rounded by the radii given. */
fun View.loadBackground(imagePath: String?, radiusTopStart: Int = 0, radiusTopEnd: Int = 0) {
    if (imagePath.isNullOrBlank()) {
        background = null
        return
    }
    Glide.with(this)
        .load(imagePath)
        .transform(GranularRoundedCorners(radiusTopStart.toFloat(), radiusTopEnd.toFloat(), 0f, 0f))
        .into(object : CustomViewTarget<View, Drawable>(this) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                view.background = errorDrawable
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                view.background = placeholder
            }
        })
}

/** Tints the image with a hex colour; an unparsable one leaves it as it is. */
fun ImageView.setTintColor(color: String?) {
    color.textParseColorOrNull()?.let { setColorFilter(it) }
}

fun ImageView.setTintRes(@ColorRes colorRes: Int) = ViewUtils2.setTintRes(this, colorRes)

/** Rounds the view's corners to radius px, clipping its children (the toolbars' corner radius). */
fun applyCornerRadius(view: View, radius: Float) = view.clipCorners(radius)

/** Clips the view and its children to corners of radius px. */
fun View.clipCorners(radius: Float) {
    outlineProvider = object : android.view.ViewOutlineProvider() {
        override fun getOutline(view: View, outline: android.graphics.Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

/** Hands the text to onText once it has stayed unchanged for delayMs, on the scope given. */
fun android.widget.EditText.addDebouncedTextListener(
    delayMs: Long,
    scope: kotlinx.coroutines.CoroutineScope,
    onText: (String) -> Unit
) {
    var pending: kotlinx.coroutines.Job? = null
    addTextChangedListener(object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: android.text.Editable?) {
            pending?.cancel()
            pending = scope.launch {
                kotlinx.coroutines.delay(delayMs)
                onText(s?.toString().orEmpty())
            }
        }
    })
}

/** Hides the soft keyboard that this view's window shows. */
fun View.hideKeyboard() = ViewUtils2.hideKeyboard(this)

/** A countdown's remaining seconds as minutes and seconds, such as 00:29. */
fun formatTimer(seconds: Int): String = String.format("%02d:%02d", seconds / 60, seconds % 60)
