/*
 * Holds an optional entity id and state string, read by Gson from "entity_id" and "state"; both
 * are private and default to null.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateCollectionsStateActionData(
    @SerializedName("entity_id") @Expose private val entityId: String? = null,
    @SerializedName("state") @Expose private val state: String? = null) : Serializable {
    companion object
}
