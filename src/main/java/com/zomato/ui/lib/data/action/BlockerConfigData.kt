/*
 * Holds optional blocker settings read from same-named JSON keys, all defaulting to null. The
 * empty companion object lets extension functions be declared on BlockerConfigData.Companion.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlockerConfigData(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("delay")
    val delay: Float? = null,
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("ttl")
    val ttl: Long? = null
): Serializable {
    companion object
}
