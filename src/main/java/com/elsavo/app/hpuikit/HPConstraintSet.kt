/*
 * Wraps ConstraintSet with helpers that name each side pairing. It serves code that clones a
 * ConstraintLayout's constraints, edits some views and applies them back. The usual order is
 * cloneFrom, then the margin and connect calls, then applyToLayout; nothing changes on screen
 * before applyToLayout. Each connect helper takes the one-shot pending margin, using the margin
 * overload of connect when one is present and the plain overload otherwise.
 */
package com.elsavo.app.hpuikit

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class HPConstraintSet : ConstraintSet() {
    // Margin for the next connect call; reading it clears it.
    private var pendingMargin: Int? = null

    /**
     * Returns the pending margin and clears it in one step, so a margin is used by at most one
     * connect call; with nothing pending it returns null.
     */
    fun takePendingMargin(): Int? {
        val margin = pendingMargin
        pendingMargin = null
        return margin
    }

    /**
     * Sets the margin directly on the view's start side through ConstraintSet.setMargin, without
     * going through the pending margin.
     */
    fun setStartMargin(viewId: Int, margin: Int) {
        setMargin(viewId, START, margin)
    }

    fun setEndMargin(viewId: Int, margin: Int) {
        setMargin(viewId, END, margin)
    }

    fun setWidth(viewId: Int, width: Int) {
        constrainWidth(viewId, width)
    }

    fun setHeight(viewId: Int, height: Int) {
        constrainHeight(viewId, height)
    }

    /**
     * The first id is the view being constrained and the second is the target, so here the view's
     * END side is tied to the target's START side. The same argument order holds for every connect
     * helper below.
     */
    fun connectEndToStart(startId: Int, endId: Int) {
        val margin = takePendingMargin()
        if (margin != null) connect(
            startId, END, endId, START, margin
        ) else connect(startId, END, endId, START)
    }

    fun connectTopToBottom(startId: Int, endId: Int) {
        val margin = takePendingMargin()
        if (margin != null) connect(
            startId, TOP, endId, BOTTOM, margin
        ) else connect(startId, TOP, endId, BOTTOM)
    }

    fun connectTopToTop(startId: Int, endId: Int) {
        val margin = takePendingMargin()
        if (margin != null) connect(
            startId, TOP, endId, TOP, margin
        ) else connect(startId, TOP, endId, TOP)
    }

    fun connectBottomToTop(startId: Int, endId: Int) {
        val margin = takePendingMargin()
        if (margin != null) connect(
            startId, BOTTOM, endId, TOP, margin
        ) else connect(startId, BOTTOM, endId, TOP)
    }

    fun connectBottomToBottom(startId: Int, endId: Int) {
        val margin = takePendingMargin()
        if (margin != null) connect(
            startId, BOTTOM, endId, BOTTOM, margin
        ) else connect(startId, BOTTOM, endId, BOTTOM)
    }

    fun connectStartToStart(startId: Int, endId: Int) {
        val margin = takePendingMargin()
        if (margin != null) connect(
            startId, START, endId, START, margin
        ) else connect(startId, START, endId, START)
    }

    fun connectStartToEnd(startId: Int, endId: Int) {
        val margin = takePendingMargin()
        if (margin != null) connect(
            startId, START, endId, END, margin
        ) else connect(startId, START, endId, END)
    }

    fun connectEndToEnd(startId: Int, endId: Int) {
        val margin = takePendingMargin()
        if (margin != null) connect(
            startId, END, endId, END, margin
        ) else connect(startId, END, endId, END)
    }

    fun cloneFrom(constraintLayout: ConstraintLayout) {
        clone(constraintLayout)
    }

    fun applyToLayout(constraintLayout: ConstraintLayout) {
        applyTo(constraintLayout)
    }

    /**
     * Runs the block once with targetId and returns that id unchanged, so callers can group all
     * edits for one view inside a lambda.
     */
    fun invokeWithValue(
        targetId: Int,
        block: (id: Int) -> Unit
    ): Int {
        val id = targetId
        block.invoke(id)
        return id
    }

    companion object HPConstraintSetCompanion
}
