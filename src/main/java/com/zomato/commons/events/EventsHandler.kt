package com.zomato.commons.events

import androidx.lifecycle.Observer

/** The event bus as the form sheets reach it: observing goes to the process-wide [EventBus]. */
object EventsHandler {

    @JvmStatic
    fun getInstance(): EventsHandler = this

    /** [observer] receives each event published under [key] until it is unregistered. */
    fun observe(key: Keyed, observer: Observer<in Event>) = EventBus.getInstance().register(key, observer)
}
