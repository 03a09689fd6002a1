/*
 * Gson-parsed payload for a filter action, Serializable so it can travel between screens; the JSON
 * key "modal_config" fills filterButtonState.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isTracked carries no Gson annotations and is a var, unlike the other fields.
 */
data class FilterActionData(
        @SerializedName("filter_info")
        @Expose
        val filterInfo: SearchData.FilterInfo? = null,

        @SerializedName("modal_config")
        @Expose
        val filterButtonState: FilterObject.FilterButtonState? = null,

        var isTracked: Boolean = false
) : Serializable
