package com.zomato.ui.lib.organisms.snippets.filters.type6

/** Partial updates of a filter row, handed to its bound view instead of a full rebind. */
sealed class FilterPayload {
    /** The row's pills now carry the state of [data]. */
    data class PillPayload(val data: FilterDataType6) : FilterPayload()
}
