/*
 * Holds the data for one image-and-text snippet: a title, subtitle, left image, background image,
 * bottom tag, click action and corner radius. The data is read from JSON through Gson, and each
 * exposed property maps to the snake_case key named in its SerializedName annotation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

import java.io.Serializable

/**
 * secondaryClickActions has no Expose or SerializedName annotation, so a Gson instance set to
 * honour Expose leaves it at its default null. As a data class, equals, hashCode and copy cover
 * all nine constructor properties, and cornerRadius is the only one that can be reassigned.
 */
data class ZV3ImageTextSnippetDataType53(
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,

    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,

    @Expose
    @SerializedName("bottom_tag")
    val bottomTag: TagData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("id")
    override val id: String? = null,

    override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), RvHelperMarker, Serializable, RecyclerItemData, BackgroundStyled, Identifiable
