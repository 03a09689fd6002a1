/*
 * Calls HPConstraintSet's start and end helpers for view id 1, then reads that view's layout back.
 * Start-to-end and top-to-bottom connections, along with the start and end margins, must land on
 * the fields of the same side.
 */
package com.elsavo.app.hpuikit

import androidx.constraintlayout.widget.ConstraintSet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPConstraintSetTest {

    @Test
    fun startAndEndMarginsAndConnectionsLandOnTheNamedSides() {
        val set = HPConstraintSet()
        set.connectStartToEnd(1, 2)
        set.connectTopToBottom(1, 3)
        set.setStartMargin(1, 16)
        set.setEndMargin(1, 8)

        val layout = set.getConstraint(1).layout
        assertEquals(2, layout.startToEnd)
        assertEquals(3, layout.topToBottom)
        assertEquals(16, layout.startMargin)
        assertEquals(8, layout.endMargin)
        // endToStart stays UNSET, so the start helper did not touch the end side.
        assertEquals(ConstraintSet.UNSET, layout.endToStart)
    }
}
