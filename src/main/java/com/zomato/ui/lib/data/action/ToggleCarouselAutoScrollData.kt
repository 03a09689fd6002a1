/*
 * Gson model carrying an auto scroll flag for the carousel in the snippet named by "snippet_id",
 * with an optional item id.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * autoScroll is a nullable Boolean, so null, true and false are three distinct cases; itemId is a
 * var, unlike the other two.
 */
data class ToggleCarouselAutoScrollData(
        @Expose
        @SerializedName("snippet_id")
        private val snippetId: String? = null,
        @Expose
        @SerializedName("auto_scroll")
        private val autoScroll: Boolean? = null,
        @Expose
        @SerializedName("item_id")
        private var itemId: String? = null) : Serializable
