/*
 * Holds a single key/value pair read from JSON.
 */
package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InteractionsParamsData(
    @SerializedName("key") @Expose private val key: String? = null,
    @SerializedName("value") @Expose private val value: Any? = null,
): Serializable
