package com.library.zomato.jumbo2.tables

/** The location kit's own events that it reports to the app's analytics. */
enum class TrackingEvent {
    /** The saved location went missing while the kit still held one. */
    EVENT_RACE_CONDITION
}
