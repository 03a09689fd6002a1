/*
 * Checks that ZViewFlipper, once given a LifecycleOwner, flips only while that owner is resumed.
 * It also checks that forceStopFlipping blocks startFlipping and that a flipper with no owner
 * starts at once.
 */
package com.zomato.ui.atomiclib.molecules

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZViewFlipperTest {

    /**
     * Minimal LifecycleOwner whose registry the test moves by hand to drive the flipper.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun flippingRunsOnlyWhileItsOwnerIsResumed() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.CREATED }
        val flipper = ZViewFlipper(RuntimeEnvironment.getApplication())
        flipper.setLifeCycleOwner(owner)

        // With the owner only CREATED, the start request has no effect yet. The ON_RESUME below
        // starts flipping without a second startFlipping call.
        flipper.startFlipping()
        assertFalse(flipper.isFlipping)

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertTrue(flipper.isFlipping)

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        assertFalse(flipper.isFlipping)
    }

    @Test
    fun aForcedStopKeepsItStillAndAFlipperWithoutOwnerFlipsAtOnce() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        // forceStopFlipping is set before the owner is attached, and even a RESUMED owner then
        // does not start flipping.
        val flipper = ZViewFlipper(RuntimeEnvironment.getApplication()).apply { forceStopFlipping = true }
        flipper.setLifeCycleOwner(owner)
        flipper.startFlipping()
        assertFalse(flipper.isFlipping)

        val free = ZViewFlipper(RuntimeEnvironment.getApplication())
        free.startFlipping()
        assertTrue(free.isFlipping)
    }
}
