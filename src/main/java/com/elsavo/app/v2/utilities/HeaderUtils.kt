package com.elsavo.app.v2.utilities

import android.content.res.Resources
import kotlin.math.roundToInt
import okhttp3.Headers

/**
 * Reads the headers of an API reply into a map (of a repeated header, the last value is kept), and
 * converts the dp sizes of headers and cards into pixels. copyList hands a screen's widgets to
 * its LiveData as a new list, so that later changes to the screen's own list are not seen there.
 */
object HeaderUtils {

    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat()).roundToInt()


    fun headersToMap(headers: Headers): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        for (i in 0 until headers.size) {
            map[headers.name(i)] = headers.value(i)
        }
        return map
    }

    fun toMap(headers: Headers): Map<String, String> = headersToMap(headers)

    fun toHeaderMap(headers: Headers): Map<String, String> = headersToMap(headers)

    fun <T> copyList(list: List<T>): List<T> = ArrayList(list)
}
