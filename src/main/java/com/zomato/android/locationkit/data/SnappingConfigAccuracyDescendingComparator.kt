/*
 * Orders snapping configs by accuracy, highest first, by swapping the arguments to compareValues;
 * a null accuracy sorts last.
 */
package com.zomato.android.locationkit.data

class SnappingConfigAccuracyDescendingComparator : Comparator<ZomatoLocation.SnappingConfig> {
    override fun compare(o1: ZomatoLocation.SnappingConfig, o2: ZomatoLocation.SnappingConfig): Int =
        compareValues(o2.accuracy, o1.accuracy)
}
