/*
 * Describes a card snippet that Gson reads from JSON: an image on top, a title with two subtitles
 * in the middle, and a list of info rows with a button at the bottom. Each JSON key maps to its
 * field through @SerializedName. Every field is nullable with a null default, so a missing key
 * leaves that part empty. The root is a recycler item, and a view renderer is keyed on this class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type63

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

/**
 * cornerRadius and shouldShowShadow stay null when their keys are absent, so readers must choose
 * their own fallback rather than assume 0 or false.
 */
data class V3ImageTextSnippetDataType63(
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null,
    @Expose @SerializedName("middle_container") val middleContainer: MiddleContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("should_show_shadow") val shouldShowShadow: Boolean? = null
) : BaseSnippetData(), Serializable, RecyclerItemData, RvHelperMarker {

    data class TopContainer(
        @Expose @SerializedName("image") val image: ImageData? = null
    ) : Serializable

    data class MiddleContainer(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
        @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
    ) : Serializable

    /**
     * The JSON key "items" is stored as infoItems, and a null list stays distinct from an empty
     * one.
     */
    data class BottomContainer(
        @Expose @SerializedName("items") val infoItems: List<InfoItem>? = null,
        @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
        @Expose @SerializedName("top_separator") val topSeparator: SnippetConfigSeparatorType? = null,
        @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparatorType? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    ) : Serializable

    /**
     * One row of the bottom list, with optional images on either side of its texts; it is
     * Serializable so the containing list can be Java-serialized along with the snippet.
     */
    data class InfoItem(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
        @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
        @Expose @SerializedName("right_image") val rightImage: ImageData? = null,
    ) : Serializable
}
