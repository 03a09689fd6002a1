package com.zomato.commons.helpers

/** List reads that never throw. */
object ListHelper {

    /** The item at [index], or null when the list is null or has no such index. */
    @JvmStatic
    fun <T> getAt(list: List<T>?, index: Int): T? = list?.getOrNull(index)
}
