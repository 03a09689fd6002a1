/*
 * Holds the data Gson reads for a simpler header row: a title, a background colour and an
 * animation on the right, taken from the keys "title", "bg_color" and "right_animation".
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * layoutConfigData and shouldOverlapLottie are private, so only code inside this class can read
 * them, yet as constructor properties they still count in equals, hashCode and copy.
 */
data class SnippetHeaderType5DataV2(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    @Expose @SerializedName("right_animation") val rightAnimationData: AnimationData? = null,
    private val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    private var shouldOverlapLottie: Boolean = false,
    var rootContainerColorData: ColorData? = null
) : BaseSnippetData(), RecyclerItemData
