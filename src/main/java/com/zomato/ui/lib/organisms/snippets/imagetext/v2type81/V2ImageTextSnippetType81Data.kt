/*
 * Describes one type 81 image-text snippet as read by Gson: a background colour, a left image, a
 * title and subtitle with an optional subtitle image, click actions, and a list of RightTags under
 * right_views. The left image is reachable only through the ContentHolder imageData getter. Each
 * RightTags element carries its own title, subtitle, image, colour and corner radius.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type81

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

import java.io.Serializable

class V2ImageTextSnippetType81Data : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, RvHelperMarker, BackgroundColorable,
    BackgroundStyled, ContentHolder {
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    @SerializedName("left_image")
    @Expose
    private val leftImage: ImageData? = null

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null

    @SerializedName("subtitle_image")
    @Expose
    val subtitleImage: ImageData? = null

    @SerializedName("right_icon")
    @Expose
    private val rightIcon: IconData? = null

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null

    /**
     * Null when the key is absent from the JSON, which is a separate case from an empty list, so
     * readers must handle both.
     */
    @SerializedName("right_views")
    @Expose
    val rightViews: List<RightTags>? = null

    /**
     * Maps the left_image key onto the interface name, so shared code that reads imageData gets
     * the left image.
     */
    override val imageData: ImageData?
        get() = leftImage
}
