package com.zomato.commons.events

/** The event under the name that the filter sheets post. */
typealias EventEntry = Event
