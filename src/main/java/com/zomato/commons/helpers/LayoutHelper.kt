package com.zomato.commons.helpers

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

/**
 * On a full-screen activity the window does not shrink for the keyboard: this helper keeps
 * [container]'s height at the part of the window that the keyboard leaves visible, so that the
 * focused field stays in view. [attach] starts it, [detach] stops it.
 */
class LayoutHelper(activity: Activity, private val container: View) {

    private val activityRef = WeakReference(activity)
    private val listener = ViewTreeObserver.OnGlobalLayoutListener { resize() }
    private var usableHeight = 0

    fun attach() {
        container.viewTreeObserver.addOnGlobalLayoutListener(listener)
        attached[activityRef.get() ?: return] = this
    }

    fun detach() {
        container.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        attached.entries.removeAll { it.value === this }
    }

    private fun resize() {
        val frame = Rect()
        container.getWindowVisibleDisplayFrame(frame)
        val height = frame.bottom - frame.top
        if (height <= 0 || height == usableHeight) return
        usableHeight = height
        container.layoutParams?.let {
            it.height = height
            container.requestLayout()
        }
    }

    companion object {
        private val attached = java.util.WeakHashMap<Activity, LayoutHelper>()

        /** Back from another screen the keyboard may be gone: the helper measures again. */
        @JvmStatic
        fun onActivityResumed(activity: Activity?) {
            val helper = activity?.let { attached[it] } ?: return
            helper.usableHeight = 0
            helper.resize()
        }
    }
}
