/*
 * Holds one nullable res id string from the res_id key; a missing key leaves it null.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RefreshResPageV2ActionData(
    @SerializedName("res_id")

    @Expose
    val resId: String? = null) : Serializable
