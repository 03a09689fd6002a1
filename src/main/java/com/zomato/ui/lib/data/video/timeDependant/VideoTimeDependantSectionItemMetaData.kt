/*
 * Start and end times of a section item, read from "start_time" and "end_time".
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both default to Int.MIN_VALUE when the constructor defaults apply, so a bound missing from the
 * JSON can be told apart from a real 0.
 */
data class VideoTimeDependantSectionItemMetaData(@Expose
                                                 @SerializedName("start_time")
                                                 private val startTime: Int? = Int.MIN_VALUE,

                                                 @Expose
                                                 @SerializedName("end_time")
                                                 private val endTime: Int? = Int.MIN_VALUE
) : Serializable
