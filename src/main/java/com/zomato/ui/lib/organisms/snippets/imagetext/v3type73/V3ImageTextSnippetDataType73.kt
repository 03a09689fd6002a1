/*
 * Gson-mapped data for the type-73 image-text snippet. It holds an id, title, subtitle, right
 * image, top-right icon, colours, click action and overlap height, each filled from its
 * @SerializedName key. Some keys differ from the property names, such as "top_right_icon" for
 * iconData, "right_image" for imageData and "click_action" for actionItemData. The JSON key, not
 * the Kotlin name, decides which field is read. Every property is nullable with a null default, so
 * absent keys parse without error.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * id, titleData, subtitleData, imageData and bgColor override members of the implemented
 * interfaces, so code typed against those interfaces reads these values. bgColor and borderColor
 * are vars that can change after parsing. overlapHeight stays null when the key is missing.
 */
data class V3ImageTextSnippetDataType73(
    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("top_right_icon")
    @Expose
    val iconData: IconData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("right_image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    val actionItemData: ActionItemData? = null,

    @SerializedName("overlap_height")
    @Expose
    val overlapHeight: Int? = null,

    @SerializedName("snippet_bg_color")
    @Expose
    val snippetBgColor: ColorData? = null

): BaseTrackingData(), RecyclerItemData, BackgroundColorable, BackgroundStyled, Identifiable, ContentHolder, RvHelperMarker
