/*
 * Describes one list item whose content, colors and actions Gson parses from the JSON keys named
 * in each @SerializedName. Nested objects such as BottomContainer and HeaderContainer are parsed
 * as part of the same tree. The class meets the contracts of its supertypes for recycler items,
 * click handling and background color by overriding clickAction, secondaryClickActions, bgColor,
 * gradientColorData and border. bgGradient and gradientColorData have the same type but come from
 * the separate keys bg_gradient and gradient. Properties declared with var can be changed after
 * parsing, while the val ones stay fixed once the object is built.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.DataProvider
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistoryType2RatingContainer
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import java.util.ArrayList

data class CrystalSnippetDataType1(
    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,
    @Expose
    @SerializedName("top_left_image")
    private val topLeftImageData: ImageData? = null,
    @Expose
    @SerializedName("overlay_image")
    private val overlayImage: ImageData? = null,
    @Expose
    @SerializedName("left_image_overlay_data")
    private val leftImageOverlayData: ImageData? = null,
    @Expose
    @SerializedName("right_image")
    val rightImage: ImageData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,
    @Expose
    @SerializedName("subtitle1_tag")
    val subtitle1Tag: TagData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3: TextData? = null,
    @Expose
    @SerializedName("rating_container")
    val ratingContainer: OrderHistoryType2RatingContainer? = null,
    @Expose
    @SerializedName("rating_snippet")
    var ratingSnippet: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("tag")
    val tagData: TagData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIconData: IconData? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("footer_data")
    val footerData: TextSnippetType1Data? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("bottom_rating")
    var bottomRating: RatingData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("gradient")
    override var gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("bottom_container")
    private val bottomContainer: BottomContainer? = null,
    @Expose
    @SerializedName("image_list")
    val imageList: ArrayList<ImageData>? = null,
    @Expose
    @SerializedName("header")
    private val header: HeaderContainer? = null,
    override var border: Border? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var cardUIData: CardUIData? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker, BackgroundColorable, DataProvider
