/*
 * Groups a rating value and its type with the tags, tag map and title map that go with it.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * selectedTagIdList has no serialized name and starts null. Callers can fill it with the ids of
 * chosen RatingTagData entries.
 */
data class RatingData (
    @SerializedName("value")
    @Expose
    var value: Int? = null,

    @SerializedName("type")
    @Expose
    val type: String? = null,

    @SerializedName("tag_map")
    @Expose
    val tagMap: TagMapData? = null,

    @SerializedName("tags")
    @Expose
    val tags: ArrayList<RatingTagData>? = null,

    @SerializedName("title_map")
    @Expose
    val titleMap: TitleMapData? = null,

    var selectedTagIdList: List<Int>? = null
):Serializable
