/*
 * Adapts a width and height pair to MinMaxProvider, where minValue returns width and maxValue
 * returns height.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.interfaces.MinMaxProvider
import java.io.Serializable

/**
 * Any omitted argument stays Int.MIN_VALUE.
 */
open class SimpleImageDimension(private val width: Int = Int.MIN_VALUE, private val height: Int = Int.MIN_VALUE) : Serializable,
    MinMaxProvider {
    override val minValue: Int
        get() = width

    override val maxValue: Int
        get() = height
}
