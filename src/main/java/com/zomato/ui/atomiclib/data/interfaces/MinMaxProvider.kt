/*
 * Requires implementers to give a non-null integer lower bound and upper bound.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface MinMaxProvider {
    val minValue: Int

    val maxValue: Int
}
