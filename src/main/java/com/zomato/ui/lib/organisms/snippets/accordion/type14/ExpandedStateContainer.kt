/*
 * Holds the expanded-state content of a type14 accordion, read by Gson from "subtitle_list" and
 * "icon_text_list"; either list stays null when missing.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.ZIconWithTextData

import java.io.Serializable

data class ExpandedStateContainer(
    @Expose
    @SerializedName("subtitle_list")
    val subTitleList: List<ExpandedHorizontalContainer>? = null,
    @Expose
    @SerializedName("icon_text_list")
    val singleSubtitlesList: List<ZIconWithTextData>? = null
): Serializable
