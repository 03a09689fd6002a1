/*
 * Declares one setter that takes a nullable Boolean, so null is a possible input.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface ShimmerStartable {
    fun setStartShimmer(startShimmer: Boolean?)
}
