/*
 * Carries a snippet type and its data as read from the "type" and "data" JSON fields; only data
 * can be read from outside, through getData.
 */
package com.zomato.ui.lib.utils.rv.pulltorefresh

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PullToRefreshModel(
    @SerializedName("type") @Expose private val type: String? = null,
    @SerializedName("data") @Expose private val data: Any? = null,
) {

    fun getData(): Any? {
        return data
    }

    companion object
}
