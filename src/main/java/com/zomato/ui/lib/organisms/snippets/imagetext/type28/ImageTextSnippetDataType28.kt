/*
 * Holds the parsed content of one image-and-text snippet: a central image, optional left and right
 * images, a title, a subtitle, a background colour and click actions. Gson fills each constructor
 * property from the JSON key named in its @SerializedName, and the class then serves as a list
 * item and a provider of click actions.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData

/**
 * Every property has a default, so any key missing from the JSON stays null. The keys "subtitle1"
 * and "title" map to subtitleData and titleData. The overrides of clickAction and
 * secondaryClickActions satisfy ClickActionProvider. bgColor is the only var, so it can be
 * reassigned after parsing, and it is not an override here.
 */
data class ImageTextSnippetDataType28(
    @Expose
    @SerializedName("image")val imageData: ImageData? = null,
    @Expose
    @SerializedName("left_image")val leftImageData: ImageData? = null,
    @Expose
    @SerializedName("right_image")val rightImageData: ImageData? = null,
    @Expose
    @SerializedName("click_action")override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")var bgColor: ColorData? = null,
    @Expose
    @SerializedName("subtitle1")val subtitleData: TextData? = null,
    @Expose
    @SerializedName("title")val titleData: TextData? = null,
    @Expose
    @SerializedName("secondary_click_actions")override val secondaryClickActions: List<ActionItemData>? = null
    ):InteractiveBaseSnippetData() ,RvItemData, ClickActionProvider
