/*
 * Replays recorded list changes onto a RecyclerView adapter as notify calls.
 */
package com.zomato.android.zcommons.utils

import androidx.recyclerview.widget.RecyclerView

object PayloadUtils {

    /**
     * Notifies [adapter] of each change in [payloads].
     */
    fun applyPayloads(payloads: List<ListItemPayload>?, adapter: RecyclerView.Adapter<*>) {
        // A null list notifies nothing. Only ItemChanged entries trigger a notify call.
        payloads?.forEach { payload ->
            when (payload) {
                is RecyclerPayload.ItemChanged -> adapter.notifyItemChanged(payload.position, payload.payload)
            }
        }
    }
}
