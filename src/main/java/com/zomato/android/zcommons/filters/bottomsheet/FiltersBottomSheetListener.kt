package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.android.zcommons.filters.data.FilterObject
import java.io.Serializable

/** The host of a [FiltersBottomSheet]: told the ids of the filters applied there. */
interface FiltersBottomSheetListener {
    fun onFiltersApplied(appliedIds: List<String>)
}

/** Which filters a host lets the sheet show as pills, and whether a key is its sort key. */
interface AeroBarItem {
    fun isSortKey(key: String): Boolean

    fun isEligible(item: FilterObject.FilterItem): Boolean
}

/** The filter a host opens the sheet with as its mode; NONE marks none applied. */
enum class FilterMode {
    NONE;

    companion object {
        fun fromId(id: String?): FilterMode? = entries.firstOrNull { it.name.equals(id, ignoreCase = true) }
    }
}

/** The sorting the host had applied; the sheet keeps it, as nothing reads its fields. */
class AppliedSortingData : Serializable
