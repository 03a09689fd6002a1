/*
 * Checks EventBus delivery. An event reaches only observers subscribed to its key, and an event
 * posted from a worker thread is delivered on the main thread once the main looper runs. Each test
 * removes the observer it added.
 */
package com.zomato.commons.events

import android.os.Looper
import com.zomato.lifecycle.LiveEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventBusTest {

    /**
     * There are two distinct keys, so one can carry events that the other key's observer must not
     * see.
     */
    private object RefreshKey : Keyed
    private object OtherKey : Keyed

    @Test
    fun anEventReachesOnlyTheObserversOfItsKeyWhileTheyAreSubscribed() {
        val bus = EventBus.getInstance()
        val received = mutableListOf<Any?>()
        val observer = LiveEvent<Event> { received.add(it.data) }
        bus.subscribe(RefreshKey, observer)

        bus.publish(Event(RefreshKey, "first"))
        bus.publish(Event(OtherKey, "other"))
        bus.unsubscribe(RefreshKey, observer)
        // This event is published after the unsubscribe, so it must not be received.
        bus.publish(Event(RefreshKey, "after"))

        assertEquals(listOf("first"), received)
    }

    @Test
    fun anEventPublishedOffTheMainThreadIsDeliveredOnIt() {
        val threads = mutableListOf<Boolean>()
        val observer = LiveEvent<Event> { threads.add(Looper.myLooper() == Looper.getMainLooper()) }
        // The observer is added through EventManager yet is reached by a post on
        // EventBus.getInstanceWithParams(), and the final assertion relies on that.
        EventManager.getInstance().addObserver(RefreshKey, observer)

        val worker = Thread { EventBus.getInstanceWithParams().post(Event(RefreshKey)) }
        worker.start()
        worker.join()
        // join has returned, yet nothing has run: the post is queued on the main looper rather
        // than delivered on the worker thread.
        assertTrue(threads.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()

        // The observer is removed before the assertion, so a failing check still leaves no
        // observer behind.
        EventManager.getInstance().removeObserver(RefreshKey, observer)
        assertEquals(listOf(true), threads)
    }
}
