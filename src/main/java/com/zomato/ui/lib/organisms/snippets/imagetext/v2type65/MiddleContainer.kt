/*
 * Holds the middle text block: a title, two subtitles, an info tag and a list of InfoItemData
 * rows, plus three boolean flags and an optional height limit that carry no JSON annotations.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * subtitle1 feeds subtitleData. The three *Exists flags start false and, being var, can change
 * after construction. maxContainerHeight is a val, fixed when the object is built and null by
 * default.
 */
data class MiddleContainer(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitleData: TextData? = null,
        @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
        @SerializedName("info_container") @Expose val infoContainer: TagData? = null,
        @SerializedName("info_items") @Expose val infoItems: List<InfoItemData>? = null,
        var subtitleExists: Boolean = false,
        var infoContainerExists: Boolean = false,
        var infoItemsExists: Boolean = false,
        val maxContainerHeight: Int? = null
) : Serializable
