/*
 * Wraps ConstraintSet with named helpers: clone constraints from a layout, edit one view's size
 * and edges, then apply them back to a layout. Each connect helper uses a pending margin once if
 * one is set and clears it; otherwise it connects with no margin.
 */
package app.melneren

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class ConstraintSetBuilder : ConstraintSet() {

    // Margin for the next connect call; consumed by that call.
    private var pendingMargin: Int? = null

    fun cloneFrom(constraintLayout: ConstraintLayout) = clone(constraintLayout)

    fun applyToLayout(constraintLayout: ConstraintLayout) = applyTo(constraintLayout)

    /**
     * Passes id to block and returns the same id, so a group of edits on one view reads as a
     * single block.
     */
    fun runWith(id: Int, block: (Int) -> Unit): Int {
        block(id)
        return id
    }

    fun connectBottomToBottom(@IdRes startIds: Int, @IdRes endId: Int) {
        // The margin is cleared before connecting so that it applies to exactly one connection.
        pendingMargin?.let {
            pendingMargin = null
            connect(startIds, BOTTOM, endId, BOTTOM, it)
        } ?: run { connect(startIds, BOTTOM, endId, BOTTOM) }
    }

    fun connectTopToTop(@IdRes startIds: Int, @IdRes endId: Int) {
        pendingMargin?.let {
            pendingMargin = null
            connect(startIds, TOP, endId, TOP, it)
        } ?: run { connect(startIds, TOP, endId, TOP) }
    }

    fun connectTopToBottom(@IdRes startIds: Int, @IdRes endId: Int) {
        pendingMargin?.let {
            pendingMargin = null
            connect(startIds, TOP, endId, BOTTOM, it)
        } ?: run { connect(startIds, TOP, endId, BOTTOM) }
    }

    fun connectStartToStart(@IdRes startIds: Int, @IdRes endId: Int) {
        pendingMargin?.let {
            pendingMargin = null
            connect(startIds, START, endId, START, it)
        } ?: run { connect(startIds, START, endId, START) }
    }

    fun connectEndToEnd(@IdRes startIds: Int, @IdRes endId: Int) {
        pendingMargin?.let {
            pendingMargin = null
            connect(startIds, END, endId, END, it)
        } ?: run { connect(startIds, END, endId, END) }
    }

    /**
     * Returns the pending margin, possibly null, and clears it.
     */
    fun takePendingMargin() = pendingMargin.also { pendingMargin = null }

    /**
     * The value reaches constrainHeight unchanged; no dp conversion happens here.
     */
    fun setHeightConstraint(@IdRes startIds: Int, dp: Int) = constrainHeight(startIds, dp)

    fun setWidthConstraint(@IdRes startIds: Int, dp: Int) = constrainWidth(startIds, dp)

}
