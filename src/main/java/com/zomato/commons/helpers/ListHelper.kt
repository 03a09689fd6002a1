package com.zomato.commons.helpers

/** List reads that never throw. */
object ListHelper {

    /** The item at [index], or null when the list is null or has no such index. */
    @JvmStatic
    fun <T> getAt(list: List<T>?, index: Int): T? = list?.getOrNull(index)
}

/** The item at [index] of a list that may be null, or null when there is no such item. */
fun <T> List<T>?.getItemAt(index: Int): T? = ListHelper.getAt(this, index)
