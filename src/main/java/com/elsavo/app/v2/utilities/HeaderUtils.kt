package com.elsavo.app.v2.utilities

import okhttp3.Headers

/** Reads the headers of an API reply into a map; of a repeated header, the last value is kept. */
object HeaderUtils {

    fun headersToMap(headers: Headers): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        for (i in 0 until headers.size) {
            map[headers.name(i)] = headers.value(i)
        }
        return map
    }

    fun toMap(headers: Headers): Map<String, String> = headersToMap(headers)

    fun toHeaderMap(headers: Headers): Map<String, String> = headersToMap(headers)
}
