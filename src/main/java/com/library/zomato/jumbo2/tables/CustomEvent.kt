/*
 * The builder's setters all write numbered slots in one sorted map. build copies slots 1 to 6 into
 * fields and every slot above 6 into params. toJson writes each non-empty slot as "varN" beside
 * "ename". Builder.send and Jumbo.logException pass the result to Jumbo.logEvent, which queues it
 * for the custom_events table.
 */
package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo
import org.json.JSONObject

/**
 * A row of the custom events table: an event name and up to six values, with further numbered
 * values in [params]. The named setters of the builder fill the numbered slots.
 */
class CustomEvent private constructor(
    @JvmField val eventName: String?,
    @JvmField val value1: String?,
    @JvmField val value2: String?,
    @JvmField val value3: String?,
    @JvmField val value4: String?,
    @JvmField val value5: String?,
    @JvmField val value6: String?,
    @JvmField val params: Map<Int, String?>
) {
    /** "ename" and each value that is set ("var1", "var2", ...), as the uploader sends them. */
    fun toJson(): JSONObject = JSONObject().apply {
        put("ename", eventName)
        // Position i holds slot i + 1, so value3 becomes "var3"; null or empty slots are skipped.
        listOf(value1, value2, value3, value4, value5, value6).forEachIndexed { i, v ->
            if (!v.isNullOrEmpty()) put("var${i + 1}", v)
        }
        // Params keys are the original slot numbers, so setValue(9, "x") yields "var9".
        params.forEach { (i, v) -> if (!v.isNullOrEmpty()) put("var$i", v) }
    }

    class Builder {
        private var eventName: String? = null
        /**
         * Sorted, so params keep ascending order; setting a slot twice keeps the last value.
         */
        private val values = sortedMapOf<Int, String?>()

        fun setEventName(eventName: String?) = apply { this.eventName = eventName }
        /**
         * An index below 1 is stored but never read by build, so it is silently dropped.
         */
        fun setValue(index: Int, value: String?) = apply { values[index] = value }
        fun setParam(index: Int, value: String?) = setValue(index, value)
        fun setValue1(value: String?) = setValue(1, value)
        fun setValue2(value: String?) = setValue(2, value)
        fun setValue3(value: String?) = setValue(3, value)
        fun setValue4(value: String?) = setValue(4, value)
        fun setValue5(value: String?) = setValue(5, value)
        fun setValue6(value: String?) = setValue(6, value)
        /**
         * These aliases share slots: setEventValue, setData, setRetryAttempt and
         * setLocalizedMessage all write slot 1, so the last call wins.
         */
        fun setEventValue(value: String?) = setValue1(value)
        fun setData(value: String?) = setValue1(value)
        fun setRetryAttempt(value: String?) = setValue1(value)
        fun setHost(value: String?) = setValue2(value)
        fun setLocalizedMessage(value: String?) = setValue1(value)
        fun setMessage(value: String?) = setValue2(value)
        fun setExceptionName(value: String?) = setValue3(value)
        fun setStackTrace(value: String?) = setValue4(value)
        fun setExceptionClass(value: String?) = setValue5(value)
        fun setCause(value: String?) = setValue6(value)

        fun build() = CustomEvent(
            eventName, values[1], values[2], values[3], values[4], values[5], values[6],
            values.filterKeys { it > 6 }
        )

        fun send() = Jumbo.logEvent(build())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun newBuilder() = Builder()
    }
}
