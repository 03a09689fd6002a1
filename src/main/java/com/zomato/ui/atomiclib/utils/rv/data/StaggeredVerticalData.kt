/*
 * Holds optional settings for a staggered vertical list, each defaulting to null, and is
 * serializable through both marker interfaces.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.util.ArrayList

/**
 * Equality, hashCode and copy cover all six properties, including the private ones.
 */
data class StaggeredVerticalData(
        private val spanCount: Int? = null,
        private var itemList: ArrayList<RecyclerItemData>? = null,
        private var minVisibilityPercentage:Float? = null,
        override val spacingConfiguration: SpacingConfiguration? = null,
        private var overlappingViewDimension: OverlappingViewDimension? = null,
        private var activeVideoItemPosition: Int? = null
) : RecyclerItemData, RvHelperMarker, SpacingProvider, DataSerializable, SerializableDataMarker
