package com.zomato.chatsdk.chatuikit.helpers

import android.app.Activity
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.zomato.android.zcommons.utils.KeyboardUtil
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** The chat UI kit's view helpers. */
object ViewHelper {

    /** Turns the view from one angle to another. */
    fun rotateView(view: View, from: Float, to: Float) {
        view.rotation = from
        view.animate().rotation(to).start()
    }

    /** Adds [spacing] pixels between the text's lines. */
    fun applyLineSpacing(textView: android.widget.TextView, spacing: Float) {
        textView.setLineSpacing(spacing, 1f)
    }

    /** Hides the soft keyboard from the activity's focused view, if any. */
    fun hideKeyboard(activity: Activity?, context: Context?) {
        val view = activity?.currentFocus ?: activity?.window?.decorView ?: return
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Focuses the field and shows the soft keyboard for it. */
    fun showKeyboard(view: View?) = KeyboardUtil.showKeyboard(view)

    fun showToast(context: Context?, message: String?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** A tap's feel: a short haptic tick on the view. */
    /** Gives the text view [color] when there is one; else leaves its colour. */
    fun applyTextColor(view: android.widget.TextView?, color: Int?) {
        color?.let { view?.setTextColor(it) }
    }

    fun handleViewClick(view: View?) {
        view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    fun createColorFilter(color: Int): ColorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}

/** Tints the view's background to [color], or gives it that colour when it has no background. */
fun View.setViewBgColor(color: Int) {
    background?.mutate()?.setTint(color) ?: setBackgroundColor(color)
}

/** The activity this context belongs to, through any wrappers; null when there is none. */
fun Context.findActivity(): Activity? = ViewUtils2.getActivity(this)
