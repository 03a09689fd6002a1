package com.zomato.commons.events

/** An event published on [EventBus] under [key], carrying [data]. */
class Event(val key: Keyed, val data: Any? = null)
