/*
 * Checks that ZLifecycleObserver forwards lifecycle callbacks to its LifecycleHandler from the
 * moment observe is called until unobserve or destroy. Each test gets a fresh instance, so the
 * events list starts empty and the owner's registry starts at INITIALIZED.
 */
package com.zomato.ui.atomiclib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZLifecycleObserverTest {

    private val events = mutableListOf<String>()
    private val handler = object : LifecycleHandler {
        override fun onStart() { events.add("start") }
        override fun onResume() { events.add("resume") }
        override fun onPause() { events.add("pause") }
        override fun onStop() { events.add("stop") }
        override fun onDestroy() { events.add("destroy") }
    }
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun theHandlerFollowsTheLifecycleUntilItIsDestroyed() {
        val observer = ZLifecycleObserver()
        observer.setHandler(handler)
        observer.observe(owner.registry)

        // Jumping straight to RESUMED makes the registry dispatch ON_CREATE, ON_START and
        // ON_RESUME in turn. The handler has no create callback, so the record begins with start.
        owner.registry.currentState = Lifecycle.State.RESUMED
        // Moving to DESTROYED walks back down through pause and stop before destroy.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertEquals(listOf("start", "resume", "pause", "stop", "destroy"), events)
        assertEquals(0, owner.registry.observerCount)
    }

    @Test
    fun anUnobservedLifecycleIsNoLongerFollowed() {
        val observer = ZLifecycleObserver()
        observer.setHandler(handler)
        observer.observe(owner.registry)
        owner.registry.currentState = Lifecycle.State.STARTED
        // unobserve is called while STARTED, so the later move to RESUMED records nothing more.
        observer.unobserve(owner.registry)
        owner.registry.currentState = Lifecycle.State.RESUMED
        assertEquals(listOf("start"), events)
    }
}
