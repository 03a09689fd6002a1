/*
 * Holds the server content of a cart delivery-instruction snippet: images, buttons, an icon,
 * titles with tags, two subtitles, a list of bottom items, a click action, colours, a tour and a
 * postback string. Gson reads each of these from the JSON key named in its @SerializedName. The id
 * and the three layout-config values carry no JSON annotations. Beyond this, the class only gives
 * value semantics: equals, hashCode and toString all cover the same nineteen constructor
 * properties, so two instances built from identical content compare equal and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.organisms.snippets.tour.TourData

/**
 * Every property defaults to null, so callers must treat each one as optional, including the
 * bottom-item list.
 */
class CartDeliveryInstructionData(
    @SerializedName("bottom_right_image")
    @Expose
    private val bottomRightImage: ImageData? = null,
    @SerializedName("top_right_button")
    @Expose
    private val topRightButton: ButtonData? = null,
    @SerializedName("left_icon")
    @Expose
    private val leftIcon: IconData? = null,
    @SerializedName("title")
    @Expose
    private val title: TextData? = null,
    @SerializedName("title_tag")
    @Expose
    private val titleTag: TagData? = null,
    @SerializedName("subtitle1")
    @Expose
    private val subtitle1: TextData? = null,
    @SerializedName("subtitle1_tag")
    @Expose
    private val subtitle1Tag: TagData? = null,
    @SerializedName("subtitle2")
    @Expose
    private val subtitle2: TextData? = null,
    @SerializedName("bottom_items")
    @Expose
    private val bottomItems: List<BottomItemData>? = null,
    @SerializedName("bottom_button")
    @Expose
    private val bottomButton: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("tour_snippet")
    @Expose
    private val tourData: TourData? = null,
    @SerializedName("delivery_instruction_postback_params")
    @Expose
    private val deliveryInstructionPostBackParams: String? = null,
    @SerializedName("border")
    @Expose
    override var border: Border? = null,
    override val id: String? = null,
    private var titleContainerLayoutConfigData: LayoutConfigData? = null,
    private var bottomItemTitleLayoutConfigData: LayoutConfigData? = null,
    private var bottomItemButtonLayoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, BackgroundColorable, Identifiable {

    // Compares every constructor property with its own equals, in declaration order, and returns
    // false at the first mismatch. Any state inherited from BaseSnippetData is not compared,
    // because super.equals is never called.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null, or any object that is not a CartDeliveryInstructionData, is unequal.
        if (other !is CartDeliveryInstructionData) return false

        if (bottomRightImage != other.bottomRightImage) return false
        if (topRightButton != other.topRightButton) return false
        if (leftIcon != other.leftIcon) return false
        if (title != other.title) return false
        if (titleTag != other.titleTag) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle1Tag != other.subtitle1Tag) return false
        if (subtitle2 != other.subtitle2) return false
        // bottomItems uses List equality, which needs the same elements in the same order. A null
        // list and an empty list are therefore not equal.
        if (bottomItems != other.bottomItems) return false
        if (bottomButton != other.bottomButton) return false
        if (clickAction != other.clickAction) return false
        // bgColor and border are public vars that take part in equals and hashCode. Changing
        // either one after the instance is stored in a hashed collection changes its equality and
        // its hash.
        if (bgColor != other.bgColor) return false
        if (tourData != other.tourData) return false
        if (deliveryInstructionPostBackParams != other.deliveryInstructionPostBackParams) return false
        if (border != other.border) return false
        if (id != other.id) return false
        if (titleContainerLayoutConfigData != other.titleContainerLayoutConfigData) return false
        if (bottomItemTitleLayoutConfigData != other.bottomItemTitleLayoutConfigData) return false
        if (bottomItemButtonLayoutConfigData != other.bottomItemButtonLayoutConfigData) return false

        return true
    }

    // Folds the same nineteen properties as equals, in the same order. Before each property's hash
    // is added, the running value is multiplied by 31, and null counts as 0, so equal instances
    // always hash alike. Example: if only title is set, with hash h, the result is h after the
    // fourth step. The fifteen later steps each multiply by 31, giving h times 31^15, with Int
    // overflow wrapping silently.
    override fun hashCode(): Int {
        var result = bottomRightImage?.hashCode() ?: 0
        result = 31 * result + (topRightButton?.hashCode() ?: 0)
        result = 31 * result + (leftIcon?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (titleTag?.hashCode() ?: 0)
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (subtitle1Tag?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (bottomItems?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (tourData?.hashCode() ?: 0)
        result = 31 * result + (deliveryInstructionPostBackParams?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (titleContainerLayoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (bottomItemTitleLayoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (bottomItemButtonLayoutConfigData?.hashCode() ?: 0)
        return result
    }

    // Names all nineteen properties, including the private ones and the postback string, and
    // renders each value with its own toString.
    override fun toString(): String {
        return "CartDeliveryInstructionData(bottomRightImage=$bottomRightImage, topRightButton=$topRightButton, leftIcon=$leftIcon, title=$title, titleTag=$titleTag, subtitle1=$subtitle1, subtitle1Tag=$subtitle1Tag, subtitle2=$subtitle2, bottomItems=$bottomItems, bottomButton=$bottomButton, clickAction=$clickAction, bgColor=$bgColor, tourData=$tourData, deliveryInstructionPostBackParams=$deliveryInstructionPostBackParams, border=$border, id=$id, titleContainerLayoutConfigData=$titleContainerLayoutConfigData, bottomItemTitleLayoutConfigData=$bottomItemTitleLayoutConfigData, bottomItemButtonLayoutConfigData=$bottomItemButtonLayoutConfigData)"
    }
}
