/*
 * A ScrollView that can be told whether to take touch gestures; it starts with scrolling off.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class LockableScrollView : ScrollView {
    /**
     * False by default, so scrolling must be switched on explicitly.
     */
    private var scrollingEnabled: Boolean = false

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    fun setScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }

    /**
     * When disabled, returning false on ACTION_DOWN means the view neither intercepts nor takes
     * the gesture. Android then sends it no further events of that gesture. Other actions go to
     * ScrollView unchanged.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            scrollingEnabled && super.onInterceptTouchEvent(ev)
        } else {
            return super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            scrollingEnabled && super.onTouchEvent(ev)
        } else {
            return super.onTouchEvent(ev)
        }
    }
}
