/*
 * Passes analytics to the Jumbo library, either as a raw row for a named table or as a custom
 * event built from a tracking event's name and ordered values.
 */
package com.evdara.app.utility

import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEvent

class JumboLogger {

    fun sendEvent(tableName: String, eventDataMap: Map<String, Any>) {
        Jumbo.insertEvent(tableName, eventDataMap as Map<String, Any?>)
    }

    fun insertAnalyticsRow(data: AnalyticsTracker.TrackingEvent) {
        val event =
            CustomEvent.builder().setEventName(data.eventName)
        val values = data.jumboValues
        var index = 1
        // Values fill slots in list order: the first six use their own setters and later ones pass
        // their index, so a list of eight fills slots 1 through 8.
        for (value in values) {
            when (index) {
                1 -> event.setValue1(value)
                2 -> event.setValue2(value)
                3 -> event.setValue3(value)
                4-> event.setValue4(value)
                5-> event.setValue5(value)
                6 -> event.setValue6(value)
                else -> event.setValue(index, value)
            }
            index++
        }
        event.send()
    }
}
