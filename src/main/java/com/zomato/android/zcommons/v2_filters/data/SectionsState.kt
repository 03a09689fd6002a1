package com.zomato.android.zcommons.v2_filters.data

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Each section's filter items before and after a change, by section id. */
data class SectionsState(
    val type: String? = null,
    val currentItems: Map<String?, List<RecyclerItemData>>? = null,
    val previousItems: Map<String?, List<RecyclerItemData>>? = null,
)

/** Why the sections changed: a back press from a section's "show more" list restores them. */
enum class SectionUpdateType(val value: String) {
    ON_BACK_PRESS("on_back_press"),
}
