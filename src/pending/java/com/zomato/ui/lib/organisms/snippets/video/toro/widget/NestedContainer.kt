/*
 * Container meant to sit inside a RecyclerView, passing that parent's scroll-state changes on to
 * its own onScrollStateChanged while it is at least 85% visible. The listener is added on attach
 * and removed on detach, and only when the direct parent is a RecyclerView.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.video.toro.ToroUtils
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

class NestedContainer(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : Container(context, attrs, defStyleAttr) {

    private val scrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                // The 0.85 bound is inclusive: a visible ratio of 0.85 forwards the state, 0.84
                // does not.
                super.onScrollStateChanged(recyclerView, newState)
                // Forward the parent's scroll state only while this container is mostly visible
                if (ToroUtils.visibleRatio(
                        this@NestedContainer,
                        parent,
                    ) >= 0.85
                ) {
                    this@NestedContainer.onScrollStateChanged(newState)
                }
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? RecyclerView)?.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        // Removing the listener here keeps a detached container from reacting to the parent's
        // scrolling and from being registered twice after reattaching.
        super.onDetachedFromWindow()
        (parent as? RecyclerView)?.removeOnScrollListener(scrollListener)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0,
    )

    constructor(context: Context) : this(context, null)

    companion object {}
}
