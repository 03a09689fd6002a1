/*
 * Builder for JEvent that adds an event name and a parameter map to the shared context fields.
 */
package com.zomato.kmm.jtables.tables.jevent

import com.zomato.kmm.jtables.tables.base.BaseTableBuilder

class JEventBuilder : BaseTableBuilder<JEventBuilder>() {
    /**
     * Returns the live map, not a copy. There is no setter, so callers add params by putting
     * entries into this map before JEvent is built.
     */
    fun getParams(): HashMap<String, String> = params

    fun getEventName(): String? {
        return eventName
    }

    fun setEventName(eventName: String?): JEventBuilder {
        this.eventName = eventName
        return this
    }

    private var eventName: String? = null
    private val params: HashMap<String, String> = HashMap()
}
