/*
 * Checks that ending an add animation early leaves the item at full horizontal scale, so a squeeze
 * that is cut short never leaves the view narrowed.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SqueezeItemAnimatorTest {

    @Test
    fun anAddedItemWhoseAnimationIsCutShortShowsAtFullWidth() {
        val view = View(RuntimeEnvironment.getApplication())
        val holder = object : RecyclerView.ViewHolder(view) {}
        val animator = SqueezeItemAnimator()

        // endAnimation follows animateAdd at once, without running the looper, so the animation
        // never gets a frame to reach its end on its own.
        animator.animateAdd(holder)
        animator.endAnimation(holder)

        assertEquals(1f, view.scaleX)
    }
}
