/*
 * Holds the Gson-parsed data for a snippet laid out as left, middle and right containers, plus a
 * click action and a list of secondary click actions. Gson fills each property from the JSON key
 * named in its @SerializedName. Every property is nullable with a null default, so a missing key
 * leaves that property null. The nested container classes are Serializable too, so the whole tree
 * can be serialized along with the outer object. The @Expose marks only matter when the Gson
 * instance excludes fields that lack them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

/**
 * clickAction and secondaryClickActions override members of InteractiveBaseSnippetData, so code
 * typed against that base reads these parsed values.
 */
data class V4ImageTextSnippetDataType15(
    @SerializedName("left_container") @Expose
    val leftContainer: Type15LeftContainer? = null,
    @SerializedName("middle_container") @Expose
    val middleContainer: Type15MiddleContainer? = null,
    @SerializedName("right_container") @Expose
    val rightContainer: Type15RightContainer? = null,
    @SerializedName("click_action") @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, RvHelperMarker {
    /**
     * Width and color are separate nullables, so a border can arrive with only one of them set.
     */
    data class BorderData(
        @SerializedName("width") @Expose
        val width: Float? = null,
        @SerializedName("color") @Expose
        val colorData: ColorData? = null
    ): Serializable

    /**
     * Describes the image box: the image, its background, its corner radius and an optional border
     * read from border_data.
     */
    data class Type15LeftContainer(
        @SerializedName("image") @Expose
        val image: ImageData? = null,
        @SerializedName("bg_color") @Expose
        val bgColor: ColorData? = null,
        @SerializedName("corner_radius") @Expose
        val cornerRadius: Float? = null,
        @SerializedName("border_data") @Expose
        val border: BorderData? = null
    ) : Serializable

    /**
     * Text column with a title, up to three subtitle lines (keys subtitle1 to subtitle3), a bottom
     * tag and a bottom button.
     */
    data class Type15MiddleContainer(
        @SerializedName("title") @Expose
        val titleData: TextData? = null,
        @SerializedName("subtitle1") @Expose
        val subtitle1Data: TextData? = null,
        @SerializedName("subtitle2") @Expose
        val subtitle2Data: TextData? = null,
        @SerializedName("subtitle3") @Expose
        val subtitle3Data: TextData? = null,
        @SerializedName("bottom_tag") @Expose
        val bottomTag: TagData? = null,
        @SerializedName("bottom_button") @Expose
        val bottomButton: ButtonData? = null
       ) : Serializable

    /**
     * Carries a single tag, read from right_tag.
     */
    data class Type15RightContainer(
        @SerializedName("right_tag") @Expose
        val rightTag: TagData? = null
    ) : Serializable
}
