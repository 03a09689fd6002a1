package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Data class for V3ImageTextSnippetType34 Expand Collapse config
 */
data class V3ImageTextSnippetType34ExpandCollapseConfig(
    @Expose @SerializedName("collapse_state_title") val collapsedStateTitle: TextData? = null,
    @Expose @SerializedName("expand_state_title") val expandStateTitle: TextData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("is_collapsed") var isCollapsed: Boolean? = null
) : Serializable
