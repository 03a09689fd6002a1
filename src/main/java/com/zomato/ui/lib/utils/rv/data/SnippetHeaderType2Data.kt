/*
 * Describes a header item with a title, subtitle, image, click action and right button, all
 * nullable and mapped from JSON keys through Gson annotations.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * title and subtitle override TitleSubtitleHolder members, and subtitle reads the key "subtitle1".
 * Unlike SectionHeaderType4Data, this class has no id and is not Identifiable.
 */
data class SnippetHeaderType2Data(
    @SerializedName("title") @Expose override val title: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitle: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null
): BaseSnippetData(), RecyclerItemData, RvHelperMarker, TitleSubtitleHolder
