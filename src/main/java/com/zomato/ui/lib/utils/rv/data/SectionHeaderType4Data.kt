/*
 * Describes a section header list item whose fields are read from JSON through Gson annotations:
 * title, subtitle, image, click action, right button and id, all nullable and defaulting to null.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * The JSON key "subtitle1", not "subtitle", feeds subtitleData; titleData, subtitleData, imageData
 * and id override supertype members, while clickAction and rightButton belong only to this class.
 */
data class SectionHeaderType4Data(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("id") @Expose override val id: String? = null
):
    BaseSnippetData(),
    RecyclerItemData,
    RvHelperMarker,
    BackgroundStyled,
    ContentHolder,
    Identifiable
