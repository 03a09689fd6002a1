/*
 * Groups a section_type label with a list of section items.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class VideoTimeDependantSectionData(@Expose
                                    @SerializedName("section_type")
                                    private val sectionType: String? = null,

                                    @Expose
                                    @SerializedName("section_items")
                                    private val sectionItems: ArrayList<VideoTimeDependantSectionItem?>? = null
) : Serializable
