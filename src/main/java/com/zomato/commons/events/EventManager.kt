package com.zomato.commons.events

/** The event bus as the UPI and scratch card screens reach it: the same process-wide [EventBus]. */
object EventManager {

    @JvmStatic
    fun getInstance(): EventBus = EventBus.getInstance()
}
