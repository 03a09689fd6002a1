/*
 * RecyclerView with two adjustments: it takes over touches that start on empty space in a list
 * declared horizontal in XML, and it scales vertical fling speed by a settable factor. The touch
 * check reads the orientation from the constructor attributes on each intercept, not from the
 * layout manager that is currently attached.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ZTouchInterceptRecyclerView @JvmOverloads constructor(
    open val ctx: Context,
    open val attrs: AttributeSet? = null,
    open val defStyleAttr: Int = 0
) : RecyclerView(ctx, attrs, defStyleAttr) {

    var provideScrollingCallback = false

    init {
        installTouchInterceptor()
    }

    private fun installTouchInterceptor() {
        addOnItemTouchListener(object: RecyclerView.OnItemTouchListener {
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                (RecyclerView.LayoutManager.getProperties(ctx, attrs, defStyleAttr, 0))?.also {
                    if (it.orientation == HORIZONTAL) {
                        val child: View? = rv.findChildViewUnder(e.x, e.y)
                        // When ACTION_DOWN hits no child, returning true claims the gesture for
                        // this listener, and its empty onTouchEvent then ignores the rest.
                        if (child == null) {
                            if (e.action == MotionEvent.ACTION_DOWN) {
                                rv.parent.requestDisallowInterceptTouchEvent(false)
                                return true
                            }
                        }
                    }
                }
                return false
            }
        })
    }

    var flingVelocityMultiplier: Float = 1.0f

    /**
     * Only vertical velocity is scaled, and the result is truncated toward zero. For example, 1000
     * at 0.5 becomes 500.
     */
    override fun fling(velocityX: Int, velocityY: Int): Boolean =
        super.fling(velocityX, (velocityY * flingVelocityMultiplier).toInt())
}
