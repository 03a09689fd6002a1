/*
 * Holds one snippet's data as Gson reads it from JSON: a title, a subtitle, an image, a right-side
 * subtitle and icon, a rating container, a button, a background colour and click actions. It also
 * carries a layout configuration, the one property without JSON annotations.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistoryType2RatingContainer

/**
 * The JSON key "image" fills leftImageData and "rating_container_v2" fills ratingContainer, so
 * payload keys and property names differ here. All fields default to null when their key is
 * absent. Colour, texts, image and right-side fields are var and can be replaced after parsing,
 * while rating, button and click actions stay fixed.
 */
data class V4ImageTextSnippetDataType1(
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("title") @Expose override var titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override var subtitleData: TextData? = null,
    @SerializedName("image")  @Expose var leftImageData: ImageData? = null,
    @SerializedName("right_subtitle") @Expose var rightSubtitle : TextData? = null,
    @SerializedName("right_icon") @Expose var rightIcon : IconData? = null,
    @SerializedName("rating_container_v2")  @Expose val ratingContainer: OrderHistoryType2RatingContainer? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    var layoutConfigData: LayoutConfigData? = null

) : InteractiveBaseSnippetData(), BackgroundColorable, SubtitleProvider, RecyclerItemData, TitleProvider, RvHelperMarker
