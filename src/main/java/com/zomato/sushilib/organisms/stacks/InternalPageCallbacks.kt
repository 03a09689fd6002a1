/*
 * Declares the page events a stacks page receives: collapse, expand, expanded-state change, drag
 * start and end, and scrolling with parallax and expand progress; NoOp ignores every one.
 */
package com.zomato.sushilib.organisms.stacks

/**
 * Internal callbacks interface for passing page events to page implementations.
 */
internal interface InternalPageCallbacks {

    fun onPageCollapsed()

    /**
     * Carries the new state as a Boolean, unlike onPageCollapsed and onPageExpanded, which take no
     * arguments.
     */
    fun onExpandedChanged(isExpanded: Boolean)

    fun onPageExpanded()

    fun onDragStarted()

    fun onDragEnded()

    fun onPageScrolled(
        parallax: Float,
        expandProgress: Float
    )

    /**
     * No-operation implementation of InternalPageCallbacks.
     */
    class NoOp : InternalPageCallbacks {
        // Each override returns Unit, so NoOp can fill the role of InternalPageCallbacks without
        // any side effects.
        override fun onPageCollapsed() = Unit
        override fun onExpandedChanged(isExpanded: Boolean) = Unit
        override fun onPageExpanded() = Unit
        override fun onDragStarted() = Unit
        override fun onDragEnded() = Unit
        override fun onPageScrolled(
            parallax: Float,
            expandProgress: Float
        ) = Unit
    }
}
