/*
 * Describes one image-text snippet card parsed by Gson, from its header texts and images down to a
 * list of IconTextContainer chips and its click actions. It is a data class, but equals, hashCode
 * and toString are overridden by hand over all eighteen constructor properties, while copy() and
 * componentN() stay generated. Chips compare element by element through IconTextContainer.equals,
 * so a change in any one chip makes two snippets unequal.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

data class V4ImageTextSnippetDataType3Data(
    override var id: String? = null,
    @SerializedName("top_title")
    @Expose
    val topTitle: TextData? = null,
    @SerializedName("right_tag")
    @Expose
    val rightTag: TagData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("right_image")
    @Expose
    val rightImage: ImageData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    private val subtitle3: TextData? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagData? = null,
    @SerializedName("icon_text_containers")
    @Expose
    val iconTextContainers: List<IconTextContainer>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("right_icon")
    @Expose
    var rightIcon: IconData? = null,
    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData?>? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, BackgroundColorable, RvHelperMarker, SpacingProvider, Identifiable {
    // Checks the properties in declaration order and returns at the first mismatch. State held by
    // InteractiveBaseSnippetData is not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V4ImageTextSnippetDataType3Data) return false

        if (id != other.id) return false
        if (topTitle != other.topTitle) return false
        if (rightTag != other.rightTag) return false
        if (leftImage != other.leftImage) return false
        if (title != other.title) return false
        if (subtitle1 != other.subtitle1) return false
        if (rightImage != other.rightImage) return false
        if (subtitle2 != other.subtitle2) return false
        if (subtitle3 != other.subtitle3) return false
        if (tag != other.tag) return false
        // List equality depends on order as well as on IconTextContainer.equals, so the same chips
        // in a different order are unequal.
        if (iconTextContainers != other.iconTextContainers) return false
        if (bgColor != other.bgColor) return false
        if (bottomSeparator != other.bottomSeparator) return false
        if (rightIcon != other.rightIcon) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (layoutConfigData != other.layoutConfigData) return false
        return true
    }

    // Uses the same 31-multiplier fold as IconTextContainer, with null as 0, over exactly the
    // properties equals compares, which keeps equal objects on equal hashes. Since id, bgColor,
    // rightIcon, clickAction, spacingConfiguration and layoutConfigData are var, reassigning one
    // changes the hash, and lookups fail if the item already sits in a hash-based set or map.
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (topTitle?.hashCode() ?: 0)
        result = 31 * result + (rightTag?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (rightImage?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (subtitle3?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        // A chip list hashes through List.hashCode, which folds each IconTextContainer.hashCode.
        // An empty list gives 1, while a null list gives 0.
        result = 31 * result + (iconTextContainers?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels topTitle, rightTag and leftImage as topTitleData, topRightTag and topLeftImage,
        // so log text for those three does not match the property names.
        return "V4ImageTextSnippetDataType3Data(id=$id, topTitleData=$topTitle, topRightTag=$rightTag, topLeftImage=$leftImage, title=$title, subtitle1=$subtitle1, rightImage=$rightImage, subtitle2=$subtitle2, subtitle3=$subtitle3, tag=$tag, iconTextContainers=$iconTextContainers, bgColor=$bgColor, bottomSeparator=$bottomSeparator, rightIcon=$rightIcon, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, spacingConfiguration=$spacingConfiguration, layoutConfigData=$layoutConfigData)"
    }
}
