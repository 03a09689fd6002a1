/*
 * Keeps observers per key, in the order they were added. subscribe, register and addObserver add
 * an observer; unsubscribe, unregister and removeObserver take one away; publish and post deliver
 * an event. Delivery always happens on the main thread, to a snapshot of the key's observers.
 * getInstance and getInstanceWithParams return the same lazily built bus.
 */
package com.zomato.commons.events

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer

/**
 * The process-wide bus: observers subscribe under a key and receive, on the main thread, each
 * event published under that key.
 */
class EventBus private constructor() : EventBus2 {

    /**
     * Guarded by its own monitor. A key is removed once its set is empty, and a set ignores a
     * second add of the same observer, so each observer gets an event once.
     */
    private val observers = HashMap<Keyed, LinkedHashSet<Observer<in Event>>>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun subscribe(key: Keyed, observer: Observer<Event>) = addObserver(key, observer)

    override fun unsubscribe(key: Keyed, observer: Observer<Event>) = removeObserver(key, observer)

    fun register(key: Keyed, observer: Observer<in Event>) = addObserver(key, observer)

    fun unregister(key: Keyed, observer: Observer<in Event>) = removeObserver(key, observer)

    fun addObserver(key: Keyed, observer: Observer<in Event>) {
        synchronized(observers) { observers.getOrPut(key) { LinkedHashSet() }.add(observer) }
    }

    fun removeObserver(key: Keyed, observer: Observer<in Event>) {
        synchronized(observers) {
            observers[key]?.let {
                it.remove(observer)
                if (it.isEmpty()) observers.remove(key)
            }
        }
    }

    override fun publish(event: Event) {
        // Off the main thread, the event is queued, so publish returns before any observer runs.
        if (Looper.myLooper() == Looper.getMainLooper()) deliver(event) else mainHandler.post { deliver(event) }
    }

    fun post(event: Event) = publish(event)

    /** An observer that unsubscribes while an event is delivered does not stop the others. */
    private fun deliver(event: Event) {
        // The copy is taken under the lock, and the observers are called outside it.
        val current = synchronized(observers) { observers[event.key]?.toList() } ?: return
        current.forEach { it.onChanged(event) }
    }

    companion object {
        private val bus by lazy { EventBus() }

        @JvmStatic
        fun getInstance(): EventBus = bus

        @JvmStatic
        fun getInstanceWithParams(): EventBus = bus
    }
}
