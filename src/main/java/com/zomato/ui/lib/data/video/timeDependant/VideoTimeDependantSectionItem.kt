/*
 * Base for every time-dependent section item. It carries the "type" string that selects the
 * subclass and a "meta" time window.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads of this declared type go through VideoTimeDependantSectionItemDeserializer, which
 * returns the subclass that matches "type".
 */
@JsonAdapter(VideoTimeDependantSectionItemDeserializer::class)
open class VideoTimeDependantSectionItem : Serializable {
    @Expose
    @SerializedName("type")
    private var type: String? = null

    @Expose
    @SerializedName("meta")
    private var meta: VideoTimeDependantSectionItemMetaData? = null
}
