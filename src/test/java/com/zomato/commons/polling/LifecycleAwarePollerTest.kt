/*
 * Drives LifecycleAwarePoller with CountingPoller, whose doWork returns the running poll count, so
 * the poll number decides when polling stops. A Listener records every result and error. Each test
 * calls explicitStart and then runFor, which pumps the main looper in real time while the poller
 * works. The assertions compare the number of polls with what the listener received.
 */
package com.zomato.commons.polling

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The poller polls while its owner lives, hands the listener the result that ends polling, and
 * stops for good when its owner is destroyed or a delay is invalid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LifecycleAwarePollerTest {

    /** Counts its polls; stops on the poll numbered [lastPoll], waiting [delay] between. */
    private class CountingPoller(private val lastPoll: Int, private val delay: Long?) : LifecycleAwarePoller<Int>() {
        /**
         * Atomic because doWork may run on a thread other than the test thread that reads the
         * count.
         */
        val polls = AtomicInteger()
        override suspend fun doWork(): Int = polls.incrementAndGet()
        /**
         * Every result gets the same delay; null is the invalid case that the last test uses.
         */
        override fun getPollingDelay(result: Int): Long? = delay
        /**
         * With lastPoll 3, results 1 and 2 continue and 3 stops, giving exactly three polls and
         * one result, 3.
         */
        override fun shouldContinuePolling(result: Int): Boolean = result < lastPoll
    }

    private class Listener : LifecycleAwarePoller.PollerListener<Int> {
        val results = mutableListOf<Int>()
        var error: Exception? = null
        override fun onResult(result: Int) { results.add(result) }
        override fun onError(error: Exception) { this.error = error }
    }

    private class Owner : LifecycleOwner {
        /**
         * Tests move the owner through its lifecycle by setting currentState on this registry
         * directly.
         */
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    /**
     * Idles the main looper every 10 ms of wall time until millis pass or until() holds, then
     * idles once more so anything posted in the last step runs.
     */
    private fun runFor(millis: Long, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pollsWhileTheOwnerIsStartedAndHandsOverTheLastResultOnce() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.STARTED }
        val poller = CountingPoller(lastPoll = 3, delay = 50)
        val listener = Listener()

        poller.explicitStart(owner, listener)
        runFor(5000) { listener.results.isNotEmpty() }
        // Another 700 ms, fourteen 50 ms delays, to show that no poll or second result follows the
        // one that stopped polling.
        runFor(700)

        assertEquals(listOf(3), listener.results)
        assertEquals(3, poller.polls.get())
    }

    @Test
    fun destroyingTheOwnerStopsPolling() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.STARTED }
        // A 300 ms delay leaves time between polls for the test to destroy the owner.
        val poller = CountingPoller(lastPoll = 100, delay = 300)
        val listener = Listener()

        poller.explicitStart(owner, listener)
        runFor(5000) { poller.polls.get() >= 1 }
        owner.registry.currentState = Lifecycle.State.DESTROYED
        // Read after the destroy; the next 1000 ms spans more than three delays, so a surviving
        // loop would add polls.
        val pollsAtDestroy = poller.polls.get()
        runFor(1000)

        assertEquals(pollsAtDestroy, poller.polls.get())
        assertTrue(listener.results.isEmpty())
        assertNull(listener.error)
    }

    @Test
    fun missingDelayEndsPollingWithAnError() {
        val poller = CountingPoller(lastPoll = 100, delay = null)
        val listener = Listener()

        // Started without an owner.
        poller.explicitStart(pollerListener = listener)
        runFor(5000) { listener.error != null }
        runFor(500)

        assertTrue(listener.error is LifecycleAwarePoller.PollerInternalException.IntervalDelayInvalidException)
        // One poll only: the null delay after the first result ends polling with
        // IntervalDelayInvalidException instead of scheduling a second poll.
        assertEquals(1, poller.polls.get())
    }
}
