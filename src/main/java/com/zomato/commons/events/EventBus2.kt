package com.zomato.commons.events

import androidx.lifecycle.Observer

/**
 * Observers are registered per key, so removing one takes both the key and the observer it was
 * subscribed with.
 */
interface EventBus2 {
    /**
     * @param key the key to subscribe to
     * @param observer lambda to call when an event is published on a bus
     */

    fun subscribe(key: Keyed, observer: Observer<Event>)
    /**
     * @param key the key from which to remove
     * @param observer the observer to remove
     */
    fun unsubscribe(key: Keyed, observer: Observer<Event>)
    /**
     * @param event : The event you wish to publish
     */
    fun publish(event: Event)
}
