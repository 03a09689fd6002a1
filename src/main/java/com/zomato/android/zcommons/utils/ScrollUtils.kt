package com.zomato.android.zcommons.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

/**
 * The commons kit's scrolling, status bar and view snapshot helpers.
 */
object ScrollUtils {

    /**
     * Jumps to [position] with its top [offset] px below the list's top; without an offset the
     * sheet's [peekHeight] is kept free above it.
     */
    fun scrollToPosition(rv: RecyclerView?, position: Int, offset: Int?, peekHeight: Int?) {
        val layoutManager = rv?.layoutManager ?: return
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(position, offset ?: peekHeight ?: 0)
        } else {
            layoutManager.scrollToPosition(position)
        }
    }

    /**
     * Scrolls smoothly to [position] within at most [durationMs], ending with its start [offset] px
     * past the list's start, as the non-smooth scrollToPositionWithOffset does.
     */
    fun smoothScrollToPosition(rv: RecyclerView?, position: Int, durationMs: Int, offset: Int) {
        val layoutManager = rv?.layoutManager ?: return
        val scroller = object : LinearSmoothScroller(rv.context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + offset
            override fun calculateTimeForScrolling(dx: Int): Int =
                min(durationMs, super.calculateTimeForScrolling(dx))
        }
        scroller.targetPosition = position
        layoutManager.startSmoothScroll(scroller)
    }

    /**
     * A still copy of [view] for a composed screenshot: an image view showing the view as drawn
     * now (an image view's own drawable when it has not been laid out).
     */
    fun createViewCopy(view: View): View {
        val copy = ImageView(view.context)
        copy.scaleType = ImageView.ScaleType.FIT_CENTER
        if (view.width > 0 && view.height > 0) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            copy.setImageBitmap(bitmap)
        } else if (view is ImageView) {
            copy.setImageDrawable(view.drawable?.constantState?.newDrawable()?.mutate())
        }
        return copy
    }

    /** The hash that a bound view keeps to tell whether new data differs; -1 for no data. */
    fun computeHashCode(data: Any?): Int = data?.hashCode() ?: -1

    fun getDataHashCode(data: Any?): Int = computeHashCode(data)

    /** True when the activity draws under the status bar (full screen or laid out full screen). */
    @Suppress("DEPRECATION")
    fun isFullScreen(activity: Activity): Boolean {
        val window = activity.window ?: return false
        return (window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0 ||
            (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0
    }

    /** Colours the status bar, with dark icons on a light colour and light icons on a dark one. */
    fun setStatusBarColor(activity: Activity?, color: Int) {
        val window = activity?.window ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        refreshStatusBar(activity)
    }

    fun setStatusBarColorRes(activity: Activity?, colorRes: Int) {
        activity ?: return
        setStatusBarColor(activity, ContextCompat.getColor(activity, colorRes))
    }

    /** Lets the content draw under a transparent status bar. */
    @Suppress("DEPRECATION")
    fun setTranslucentStatusBar(window: Window?) {
        window ?: return
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Sets the status bar icons' shade again for the bar's current colour. */
    fun refreshStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        val color = window.statusBarColor
        val light = Color.alpha(color) != 0 && ColorUtils.calculateLuminance(color) > 0.5
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
