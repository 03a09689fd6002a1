/*
 * Describes an interactive image-text snippet: title, subtitle, description, a main image plus a
 * list of images, background and border colors, a rating block, tags, and a primary click action
 * with a list of secondary ones. Fields with a SerializedName are tied to JSON keys. The mutable
 * fields without one carry values set in code. It extends InteractiveBaseSnippetData, and it
 * overrides clickAction and secondaryClickActions from its supertypes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * images and secondaryClickActions allow null elements as well as a null list. dummyData,
 * newTagList, totalContainerHeight and descriptionLineCount have no JSON key. totalContainerHeight
 * starts at Int.MIN_VALUE and descriptionLineCount at 2 unless a caller changes them.
 */
data class V2ImageTextSnippetDataType52(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("description")
    @Expose
    val descriptionData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColorData: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("rating_snippet")
    @Expose
    val ratingData: RatingSnippetItemData? = null,
    @SerializedName("images")
    @Expose
    val images: List<ImageData?>? = null,
    @SerializedName("tags")
    @Expose
    val tags: List<TagData>? = null,
    var dummyData: V2ImageTextSnippetDataType52? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData?>? = null,

    var newTagList: List<TagData>? = null,
    var totalContainerHeight: Int = Int.MIN_VALUE,
    var descriptionLineCount: Int = 2

) : InteractiveBaseSnippetData(), BackgroundStyled, ContentHolder, RecyclerItemData, RvHelperMarker
