/*
 * Mutable layout state for primary and secondary filter rails: a map from Int to ordered string
 * lists, per-rail position counters, processed flags, and whether cached positions apply.
 */
package com.zomato.android.zcommons.filters.data

import java.io.Serializable
import java.util.HashMap
import java.util.LinkedList

data class MultiRailFilterCurationHelperData(
        val multiFilterRailRowIndices: HashMap<Int, LinkedList<String>> = HashMap(),
        var currentPrimaryRailPositionIndexWithoutCache: Int = 0,
        var currentSecondaryRailPositionIndexWithoutCache: Int = 0,
        var shouldUtiliseCachedLayoutPositions: Boolean = false,
        var isPrimaryRailProcessed: Boolean = false,
        var isSecondaryRailProcessed: Boolean = false
) : Serializable
