package com.zomato.android.zcommons.utils

/**
 * The list changes that [PayloadUtils.applyPayloads] applies to a RecyclerView's adapter.
 */
sealed class RecyclerPayload : ListItemPayload {

    /** The row at [position] changed; [payload] is handed to its renderer for a partial rebind. */
    class ItemChanged(val position: Int, val payload: Any? = null) : RecyclerPayload()
}
