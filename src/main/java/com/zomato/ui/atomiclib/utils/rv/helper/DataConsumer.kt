package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * Accepts a single value of type T through setData.
 */
interface DataConsumer<T> {
    fun setData(data: T)
}
