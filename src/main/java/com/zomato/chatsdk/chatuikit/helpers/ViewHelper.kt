package com.zomato.chatsdk.chatuikit.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewAnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.android.zcommons.utils.KeyboardUtil
import com.zomato.ui.atomiclib.init.AtomicLibInit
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

    /** Gives the text view a text size in pixels. */
    fun setTextSize(view: TextView?, sizePx: Float) {
        view?.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
    }

    /** The space between a quick reply pill's icon and its text. */
    fun getPillDrawablePadding(): Int = AtomicLibInit.getDimensionPixelSize(DimenRes.pillDrawablePadding)

    /** The widest a quick reply pill grows to when its text wraps: three quarters of the screen. */
    fun getMaxPillWidth(context: Context): Float = context.resources.displayMetrics.widthPixels * 0.75f

    /** The widest a quick reply pill is when the pills keep one width: half of the screen. */
    fun getSingleWidthPillMaxWidth(context: Context): Float = context.resources.displayMetrics.widthPixels * 0.5f

    /** A measured pill's width, at most the widest a pill grows to. */
    fun getPillWidth(context: Context, pill: View): Int = minOf(pill.measuredWidth, getMaxPillWidth(context).toInt())

    /** Brings the view in: it rises from below its place as it fades in. */
    fun prepare(view: View) {
        view.alpha = 0f
        view.translationY = view.resources.displayMetrics.heightPixels / 4f
        view.animate().alpha(1f).translationY(0f).start()
    }

    /**
     * Takes the view out: it shrinks into a circle about ([centerX], [centerY]) and [onEnd] runs
     * when it is gone; a view not on screen goes at once.
     */
    fun animateOut(view: View, centerX: Int, centerY: Int, onEnd: () -> Unit) {
        if (!view.isAttachedToWindow) {
            onEnd()
            return
        }
        val radius = Math.hypot(view.width.toDouble(), view.height.toDouble()).toFloat()
        ViewAnimationUtils.createCircularReveal(view, centerX, centerY, radius, 0f).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = onEnd()
            })
            start()
        }
    }
}

/** Tints the view's background to [color], or gives it that colour when it has no background. */
fun View.setViewBgColor(color: Int) {
    background?.mutate()?.setTint(color) ?: setBackgroundColor(color)
}

/** The activity this context belongs to, through any wrappers; null when there is none. */
fun Context.findActivity(): Activity? = ViewUtils2.getActivity(this)
