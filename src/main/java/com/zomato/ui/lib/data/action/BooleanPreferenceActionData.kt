/*
 * Holds a preference key and its Boolean value, read from "key" and "value"; both default to null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BooleanPreferenceActionData(
    @Expose
    @SerializedName("key")
    val key: String? = null,
    @Expose
    @SerializedName("value")
    val value: Boolean? = null
) : Serializable
