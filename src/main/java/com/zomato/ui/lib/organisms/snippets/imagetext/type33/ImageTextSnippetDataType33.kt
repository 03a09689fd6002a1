/*
 * Models a card-style list snippet that Gson fills from JSON. It carries a title, main and left
 * images, subtitles, a tag, icons, a right button, secondary click actions, shimmer settings and
 * per-user dismiss and impression limits. Some JSON-backed fields are private, and the explicit
 * getters below expose a few of them. Parameters without @SerializedName (isClosedByUser,
 * spanLayoutConfig, elevation, cornerRadius, cardUIData, tooltipPositionX) are never read from
 * JSON and come only from the constructor or copy. As a data class, equals and hashCode cover all
 * of these fields, private ones included.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.interfaces.CardUIData

import java.io.Serializable

/**
 * All parameters have defaults, so the JVM class also gets a no-argument constructor. With it, a
 * missing key keeps its default, for example isClosedByUser stays false. should_show_cross arrives
 * as an Int rather than a Boolean, so callers must decide which numbers mean show. A null
 * secondaryClickActions and an empty list are different values for equals.
 */
data class ImageTextSnippetDataType33(@SerializedName("title")
                                 @Expose override val titleData: TextData? = null,
                                 @SerializedName("image")
                                 @Expose override val imageData: ImageData? = null,
                                 @SerializedName("left_image")
                                 @Expose private val leftImageData: ImageData? = null,
                                 @SerializedName("click_action")
                                 @Expose override val clickAction: ActionItemData? = null,
                                 @SerializedName("bg_color")
                                 @Expose override var bgColor: ColorData? = null,
                                 @SerializedName("subtitle1")
                                 @Expose override val subtitleData: TextData? = null,
                                 @SerializedName("subtitle2")
                                 @Expose val subtitle2Data: TextData? = null,
                                 @SerializedName("tag")
                                 @Expose val tag: TagData? = null,
                                 @SerializedName("id")
                                 @Expose private val id: String? = null,
                                 @SerializedName("should_show_cross")
                                 @Expose val shouldShowCross: Int? = null,
                                 @SerializedName("right_icon")
                                 @Expose val rightIcon: IconData? = null,
                                 @SerializedName("right_button")
                                 @Expose private val rightButtonData: ButtonData? = null,
                                 private val isClosedByUser: Boolean = false,
                                 override var spanLayoutConfig: SpanLayoutConfig? = null,
                                 val elevation: Float? = null,
                                 private val cornerRadius: Float? = null,
                                 val cardUIData: CardUIData? = null,
                                 @SerializedName("secondary_click_actions")
                                 @Expose override val secondaryClickActions: List<ActionItemData>? = null,
                                 @SerializedName("top_right_icon")
                                 @Expose val topRightIcon: IconData? = null,
                                 @SerializedName("shimmer_info")
                                 @Expose val shimmerInfo: ShimmerInfoData? = null,
                                 @SerializedName("max_user_dismiss_count")
                                 @Expose private val maxUserDismissCount: Int?= null,
                                 @SerializedName("max_impression_count")
                                 @Expose private val maxImpressionCount: Int?= null,
                                 val tooltipPositionX: Int? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, ContentHolder, BackgroundStyled, BackgroundColorable, SpanSizeProvider {


    // The left image is stored in a private constructor property, which gets no public accessor,
    // so this function is the only outside read path for it. It returns the parsed object itself,
    // or null when left_image was absent.
    fun getLeftImageData(): ImageData? {
        return leftImageData
    }


    // Same pattern as getLeftImageData, here for the right_button data kept in the private
    // rightButtonData. It returns null when right_button was absent from the JSON.
    fun getRightButtonData(): ButtonData? {
        return rightButtonData
    }

    // Nested model read from the shimmer_info object. It holds a colour under the key color and a
    // count under the key count. Both are nullable with no fallback here, so callers must handle a
    // missing count or colour themselves. This class implements java.io.Serializable directly.
    data class ShimmerInfoData(@SerializedName("color")
        @Expose private val bgColor: ColorData? = null,
        @SerializedName("count")
        @Expose val count: Int? = null): Serializable{

        /**
         * The colour is stored privately under the name bgColor, so this getter is the only read
         * path outside the class.
         */
        fun getBgColor() = bgColor
    }
}
