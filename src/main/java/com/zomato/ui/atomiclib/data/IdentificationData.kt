package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Names a snippet for the actions that find it again: its id, and the key of the group it is in.
 */
data class IdentificationData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("key") val key: String? = null
) : Serializable
