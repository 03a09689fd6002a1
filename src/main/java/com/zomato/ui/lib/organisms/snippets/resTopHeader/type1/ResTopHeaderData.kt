/*
 * Gson model for a top header item. Media, the bottom block and a click action come from JSON,
 * while sound state and audio icon styles are set afterwards in code.
 */
package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextStyle
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.media.Media

/**
 * The last three properties are var and have no Gson annotations. As data class constructor
 * properties, toggling isSoundOn also changes equals and hashCode.
 */
data class ResTopHeaderData(
    @Expose @SerializedName("media") val mediaData: Media? = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainerData? = null,
    @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null,
    @Expose @SerializedName("sound_enabled") val soundEnabled: Boolean? = null,
    @Expose @SerializedName("rank") private val rank: Int? = null,
    var isSoundOn: Boolean? = false,
    var audioEnabledIconData: TextStyle? = null,
    var audioDisabledIconData: TextStyle? = null
) : BaseSnippetData(), RecyclerItemData
