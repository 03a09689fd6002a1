/*
 * A ConstraintLayout that hands every touch event dispatched to it to an optional callback, then
 * dispatches it as usual, so a host can watch touches over the whole subtree without consuming
 * them.
 */
package com.elsavo.app.v2.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class DispatchEventsConstraintLayout: ConstraintLayout {

    constructor(context: Context): super(context)
    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr)

    var interceptCallback: ((MotionEvent?) -> Unit)? = null

    fun setOnInterceptListener (callback: ((MotionEvent?) -> Unit)?) {
        this.interceptCallback = callback
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The callback runs first and has no say in the outcome; the return value always comes
        // from the superclass dispatch.
        interceptCallback?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }

}
