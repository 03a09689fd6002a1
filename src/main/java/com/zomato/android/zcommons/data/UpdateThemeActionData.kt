/*
 * Holds a theme update action read from JSON.
 */
package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Maps "type", "should_refresh", "flow_type" and "page_custom_data". The last one is parsed
 * through PageCustomData's adapter, so a "search" page arrives as typed data.
 */
data class UpdateThemeActionData(
    @SerializedName("type")
    @Expose
    private val type: String? = null,

    @SerializedName("should_refresh")
    @Expose
    private val shouldRefresh: Boolean? = null,

    @SerializedName("flow_type")
    @Expose
    private val flowType: String? = null,

    @SerializedName("page_custom_data")
    @Expose
    private val pageCustomData: PageCustomData? = null
) : Serializable
