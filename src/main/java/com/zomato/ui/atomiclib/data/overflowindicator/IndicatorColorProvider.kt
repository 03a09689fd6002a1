/*
 * Supplies a nullable colour int for the indicator at a given index.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

interface IndicatorColorProvider {
    fun getIndicatorColor(index: Int): Int?
}
