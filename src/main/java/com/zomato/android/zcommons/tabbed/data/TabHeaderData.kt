/*
 * Adds a "top_data" object to the inherited search header fields.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The generated equals and hashCode compare only topData, not the inherited fields.
 */
data class TabHeaderData(
        @SerializedName("top_data")
        @Expose
        private val topData: TabTopData? = null
) : SearchSnippetHeaderData()
