/*
 * One entry of NetworkVideoData's "time_dependent_data" list: a type string plus the section data
 * holding its items, with no accessors here.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VideoTimeDependantSection : Serializable {
    @Expose
    @SerializedName("type")
    private var type: String? = null

    @Expose
    @SerializedName("data")
    private var data: VideoTimeDependantSectionData? = null

    companion object {

    }
}
