/*
 * Holds the data for one radio-button row and compares it by value. Gson annotations map each JSON
 * key to a constructor property, and the property is exposed through the interfaces listed on the
 * class for recycler rendering, background, border and accessibility. equals, hashCode and
 * toString each walk the same twelve properties in the same order. Nothing inherited from
 * BaseTrackingData is part of that comparison.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem

/**
 * The class is final, so the type check in equals is symmetric. separatorData is private and only
 * equals, hashCode and toString read it. identifier is also private and is read through id.
 */
class RadioButton4Data(
    @SerializedName("identifier")
    @Expose
    private val identifier: String? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("left_image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("default_selected")
    @Expose
    var isDefaultSelected: Boolean? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("bottom_separator")
    @Expose
    private val separatorData: SnippetConfigSeparatorType? = null,
    @SerializedName("border")
    @Expose
    override var border: Border? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("top_radius")
    @Expose
    override var topRadius: Float? = null,
    @SerializedName("bottom_radius")
    @Expose
    override var bottomRadius: Float? = null,
    @SerializedName("accessibility_info")
    @Expose
    override val contentDescription: AccessibilityVoiceOverData? = null,
) : BaseTrackingData(), Identifiable, BackgroundStyled, ContentHolder, RvHelperMarker, RecyclerItemData,
    BorderConfig, BackgroundColorable, RvInteractiveItem, ContentDescribable {

    /**
     * This is read on every access, so it follows identifier. It is null when the JSON had no
     * "identifier" key.
     */
    override val id: String?
        get() = identifier

    /**
     * Two separately parsed instances with matching property values are equal. Several properties
     * are vars, so equality can change after construction.
     */
    override fun equals(other: Any?): Boolean {
        // Same reference: skip the property checks.
        if (this === other) return true

        // A null argument or any other type fails here. No subclass can reach the property checks.
        if (other !is RadioButton4Data) return false

        // This goes through the id getter, so it compares the private identifier values.
        if (id != other.id) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (imageData != other.imageData) return false
        if (isDefaultSelected != other.isDefaultSelected) return false
        if (clickAction != other.clickAction) return false
        if (separatorData != other.separatorData) return false
        if (border != other.border) return false
        if (bgColor != other.bgColor) return false
        if (topRadius != other.topRadius) return false
        if (bottomRadius != other.bottomRadius) return false
        // The last property's result is returned directly instead of through another early return.
        return contentDescription == other.contentDescription
    }

    /**
     * Folds the same properties that equals checks, in the same order, multiplying by 31 each
     * time; a null property adds 0. Mutating a var property changes the result, which matters
     * while the object is a key in a hashed collection.
     */
    override fun hashCode(): Int {
        // If every property is null the result is 0. With only id set, the result is id's hash
        // times 31 raised to the eleventh power, wrapping on Int overflow.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (isDefaultSelected?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (separatorData?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (topRadius?.hashCode() ?: 0)
        result = 31 * result + (bottomRadius?.hashCode() ?: 0)
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the private identifier under the label id, alongside every other compared property.
     */
    override fun toString(): String {
        return "RadioButton4Data(id=$identifier, " +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "imageData=$imageData, " +
                "isDefaultSelected=$isDefaultSelected, " +
                "clickAction=$clickAction, " +
                "separatorData=$separatorData, " +
                "border=$border, " +
                "bgColor=$bgColor, topRadius=$topRadius, " +
                "bottomRadius=$bottomRadius, " +
                "contentDescription=$contentDescription)"
    }
}
