/*
 * Installs an item touch listener at construction, so that a touch-down on empty space in a
 * horizontal list lets the parent take over. The orientation is read from the XML attributes given
 * to the constructor, not from the layout manager set at runtime.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

open class SushiRecyclerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(ctx, attrs, defStyleAttr) {

    /**
     * Kept as properties because the touch listener re-reads the layout attributes from them on
     * every intercept call.
     */
    val ctx = ctx
    val attrs = attrs
    val defStyleAttr = defStyleAttr

    init {
        registerTouchInterceptor()
    }

    private fun registerTouchInterceptor() {
        addOnItemTouchListener(object : OnItemTouchListener {
            override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {}

            override fun onInterceptTouchEvent(view: RecyclerView, motionEvent: MotionEvent): Boolean {
                val props =
                    LayoutManager.getProperties(
                        ctx, attrs, defStyleAttr, 0
                    )
                // Acts only on a down event that hits no child in a horizontal list. It
                // then lets the parent intercept.
                if (props != null &&
                    props.orientation == HORIZONTAL &&
                    view.findChildViewUnder(motionEvent.x, motionEvent.y) === null &&
                    motionEvent.action == MotionEvent.ACTION_DOWN
                ) {
                    view.parent
                        .requestDisallowInterceptTouchEvent(false)
                    // Returning true makes RecyclerView send the rest of this gesture to the empty
                    // onTouchEvent, so the list does not scroll from it.
                    return true
                }
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }
}
