/*
 * Holds the parsed data for the v2 type 3 crystal snippet: left and right titles, an image, a
 * title, a subtitle with a tag and a bottom button. CrystalSnippetViewRendererV2Type3 registers
 * this class as the item type it binds.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Every field is nullable and defaults to null, so a key absent from the JSON leaves that part
 * unset. Property names differ from some keys, for example "subtitle1" fills subtitle.
 */
data class CrystalSnippetDataType3(
    @Expose @SerializedName("left_title") val leftTitle: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle1_tag") val subtitleTag: TagData? = null,
    @Expose @SerializedName("right_title") val rightTitle: TextData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker
