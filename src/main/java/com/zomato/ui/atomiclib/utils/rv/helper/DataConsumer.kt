package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * Accepts a single value of type T through setData; null clears what it shows.
 */
interface DataConsumer<T> {
    fun setData(data: T?)
}
