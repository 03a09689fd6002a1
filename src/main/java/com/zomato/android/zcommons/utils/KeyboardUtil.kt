/*
 * Pads the bottom of a content view by the height hidden under the soft keyboard, and offers
 * static helpers to hide or show the keyboard. Construction registers a global layout listener on
 * the decor view. On each layout pass the listener compares the screen height with the bottom of
 * the window's visible frame and sets the difference as bottom padding.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import java.lang.ref.WeakReference

/**
 * Usage:
 *   KeyboardUtil.hideKeyboard(Activity)
 *   KeyboardUtil.showKeyboard(View)
 *
 *   KeyboardUtil(activity, contentView)
 */
class KeyboardUtil(private val decorView: View, contentView: View) {

    /**
     * Holds the content and decor views weakly and pads the bottom of the content view
     * by the part of the screen that lies below the decor view's visible frame.
     */
    private class TreeObserver : ViewTreeObserver.OnGlobalLayoutListener {

        private var contentRef : WeakReference<View>? = null
        private var decorRef : WeakReference<View>? = null

        fun setContentView(view: View) {
            contentRef = WeakReference(view)
        }

        fun setDecorView(view: View) {
            decorRef = WeakReference(view)
        }

        override fun onGlobalLayout() {
            val content = contentRef?.get() ?: return
            val decorView = decorRef?.get() ?: return

            /** Uses Rect.bottom instead of Rect.height. */
            val r = Rect()
            decorView.getWindowVisibleDisplayFrame(r) // r updated
            val maxHeight = decorRef?.get()?.context?.resources?.displayMetrics?.heightPixels ?: 0
            // Example: a 2000-pixel screen with the visible frame ending at 1200 gives 800 pixels
            // of padding; with no keyboard the two match and padding is 0.
            val padding = maxHeight - r.bottom
            if (padding != 0) {
                // Skipping an unchanged value avoids a setPadding call, which would request
                // another layout and run this listener again. Left, top and right padding are
                // reset to 0.
                if (content.paddingBottom == padding) return
                content.setPadding(0, 0, 0, padding)
            } else {
                if (content.paddingBottom == 0) return
                content.setPadding(0, 0, 0, 0)
            }
        }
    }

    private val observer : TreeObserver = TreeObserver()

    init {
        observer.setContentView(contentView)
        observer.setDecorView(decorView)
        // Padding updates begin on the next layout pass after construction.
        decorView.viewTreeObserver.addOnGlobalLayoutListener(observer)
    }

    constructor(act: Activity, contentView: View) : this(act.window.decorView, contentView) {

    }

    companion object KeyboardHelper {

        fun hideKeyboard(activity: Activity?) {
            if (activity == null || activity.currentFocus == null)
                return
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
            // Hides only when the input method is accepting text and the focused view is attached
            // to a window.
            if (inputManager.isAcceptingText) {
                if (activity.currentFocus?.windowToken != null) {
                    inputManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
                }
            }
        }

        /**
         * Focuses the view and opens the soft keyboard for it. Does nothing without a view.
         */
        fun showKeyboard(view: View?) {
            if (view == null) return
            // Focus is requested first so showSoftInput targets a view that holds focus.
            view.requestFocus()
            val inputManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

}
