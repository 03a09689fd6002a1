/*
 * Gson-mapped holder of a single "url" string that also extends BaseTrackingData; Media builds it
 * for the "audio" type.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class AudioMediaData(
    @SerializedName("url")
    @Expose
    private val url: String? = null
) : BaseTrackingData()
