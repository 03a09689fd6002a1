/*
 * Extension helpers for Android views: mapping flags to visibility, greying out and tinting
 * images, parsing and resolving colours, HTML text, keyboard hiding, click and IME listeners,
 * popup dimming and gradient backgrounds. Several helpers catch exceptions and then return null or
 * do nothing, so a bad colour or resource id never reaches the caller. The programmatic-change
 * helpers use the view's tag as a shared marker: the setter writes true, makes the change and
 * restores the old tag, and a listener that fires during that change reads the marker through the
 * matching check.
 */
package app.text

import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * Only an explicit true gives VISIBLE; false and null both give GONE, so the view also gives up
 * its layout space.
 */
fun visibilityOf(b: Boolean?) = if (b == true) {
    View.VISIBLE
} else {
    View.GONE
}

/** The same mapping, called on the flag itself, as a function or as a property. */
@JvmName("visibilityOfFlag")
fun Boolean?.visibilityOf() = visibilityOf(this)

/**
 * Property form of the same mapping, so callers can write flag.visibilityOf without parentheses.
 */
val Boolean?.visibilityOf get() = visibilityOf(this)

fun ImageView.resetGreyOut() {
    // Undoes greyOut: removing the filter restores the colours, and 0xFF is full opacity on the 0
    // to 255 imageAlpha scale.
    this.colorFilter = null
    this.imageAlpha = 0xFF
}

fun View.hapticFeedback() {
    this.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

fun ImageView.greyOut() {
    val matrix = ColorMatrix()
    // Saturation 0 removes all colour, leaving a grayscale image.
    matrix.setSaturation(0F)
    this.colorFilter = ColorMatrixColorFilter(matrix)
    // 0xFA is 250 of 255, so the greyed image is also very slightly translucent.
    this.imageAlpha = 0xFA
}

fun ImageView.setSVGColor(@ColorRes colorId: Int?) {
    // getColor throws for an id that is not a colour resource; the catch leaves the image untinted
    // instead of crashing.
    try {
        colorId?.let {
            // SRC_IN keeps the drawable's shape and alpha but paints its visible pixels in the
            // resolved colour.
            this.setColorFilter(ContextCompat.getColor(this.context, it), PorterDuff.Mode.SRC_IN)
        }
    } catch (e: Exception) {
        // Don't crash the app because of wrong color
    }
}

@ColorInt
fun resolveColor(@ColorRes id: Int?, context: Context): Int? {
    // Null is returned both for a null id and for an id that cannot be resolved.
    return try {
        id?.let { ContextCompat.getColor(context, it) }
    } catch (e: Exception) {
        null
    }
}

/**
 * Sets [text] parsed as HTML.
 */
fun TextView.setHtmlText(text: String) {
    // FROM_HTML_MODE_COMPACT needs API 24; older devices fall back to the deprecated
    // single-argument parser.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    } else {
        @Suppress("DEPRECATION")
        this.text = Html.fromHtml(text)
    }
}

fun View.hideKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.onClickListener(callback: (View) -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        // Haptic feedback runs before the callback, so every click through this helper vibrates
        // even if the callback throws.
        override fun onClick(view: View) {
            // Slight tactile feedback on click
            view.hapticFeedback()
            callback.invoke(view)
        }
    })
}

fun AppCompatEditText.onDone(callback: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback.invoke()
        }
        // Returning false leaves the action unconsumed, so the default IME handling still runs
        // after the callback.
        false
    }
}

fun ListPopupWindow.dimBehind(dimAmount: Float) {
    try {
        // listView exists only while the popup is showing, so this must be called after show();
        // before that nothing happens.
        this.listView?.rootView?.let { container ->
            this.listView?.context?.run {
                val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // The root of a popup window carries WindowManager.LayoutParams; if the cast
                // fails, the catch skips the dimming.
                val layoutParams = container.layoutParams as WindowManager.LayoutParams
                // OR-ing keeps the window's existing flags and adds only the dim flag.
                layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                layoutParams.dimAmount = dimAmount
                // updateViewLayout applies the new flags to the window that is already on screen.
                windowManager.updateViewLayout(container, layoutParams)
            }
        }
    } catch (e: Exception) {
        // skip for now
    }
}

fun CompoundButton.setCheckedProgrammatically(isChecked: Boolean) {
    val tag = this.tag
    // Check-change listeners run synchronously inside the isChecked setter, so they see this
    // marker through isCheckedProgrammatically.
    this.tag = true
    this.isChecked = isChecked
    this.tag = tag
}

val CompoundButton.isCheckedProgrammatically get() = tag is Boolean && tag == true

fun EditText.textChangeProgrammatically(text: String) {
    val tag = this.tag
    this.tag = true
    // TextWatcher callbacks fire during setText, so they can call isTextChangeProgrammatically to
    // tell this change from user typing.
    this.setText(text)
    this.tag = tag
}

fun EditText.isTextChangeProgrammatically() = tag is Boolean && tag == true

// returns parsed color int else null
fun String?.parseColorOrNull(): Int? {
    return try {
        // Blank strings are filtered first; parseColor throws on any string it does not recognise,
        // and the catch turns that into null.
        if (this.isNullOrBlank()) {
            null
        } else {
            Color.parseColor(this)
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Sets a gradient background built from [colors] (or [color] used twice), with the given
 * corner radii and an optional stroke.
 */
fun ViewGroup.inflateBackground(color: String? = null, colors: List<String>? = null,
                                orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                                tlr: Float = 0F, trr: Float = 0F,
                                bll: Float = 0F, brr: Float = 0F,
                                strokeWidth: Int = 0, strokeColorName: String? = null) {
    var drawableColor: IntArray? = null

    // With two or more strings, those that fail to parse are dropped, so ["#000000", "bad"] yields
    // a one-colour array.
    if ((colors?.size ?: 0) >= 2) {
        // Mapping List<String> -> List<Int>
        drawableColor = colors?.mapNotNull {
            it.parseColorOrNull()
        }?.toIntArray() ?: drawableColor
    } else {
        // Mapping gradient color one -> two
        color?.parseColorOrNull()?.let {
            // A single colour is used for both gradient ends. If it does not parse, or with
            // neither input, the drawable has no fill colour.
            drawableColor = intArrayOf(it, it)
        }
    }

    // GradientDrawable accepts a null colour array, which leaves the background without a fill.
    val pair = GradientDrawable(
        orientation,
        drawableColor
    )

    // cornerRadii takes x and y radii per corner in the order top-left, top-right, bottom-right,
    // bottom-left, so brr comes before bll; for example, tlr = 8 fills the first two entries with
    // 8.
    pair.cornerRadii = floatArrayOf(tlr, tlr, trr, trr, brr, brr, bll, bll)
    // The stroke is drawn only when strokeColorName parses; strokeWidth alone has no effect.
    strokeColorName.parseColorOrNull()?.let {
        pair.setStroke(strokeWidth, it)
    }

    this.background = pair
}
