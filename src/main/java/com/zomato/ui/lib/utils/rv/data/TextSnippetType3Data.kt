/*
 * Holds the data for one text snippet: a title, a list of vertical subtitles, a right icon, click
 * actions, colours, corner radius and layout and spacing settings. Gson fills the properties
 * marked with @Expose and @SerializedName from the JSON keys they name. The remaining constructor
 * properties carry no annotations and are meant to be set from code. The spacing getter and setter
 * share the spacingConfigData field with the constructor, and equals, hashCode and toString all
 * cover the same seventeen constructor properties.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityContentProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker
import com.zomato.ui.lib.organisms.snippets.helper.border.BorderMarginConfiguration
import com.zomato.ui.lib.organisms.snippets.helper.spacing.SpacingHelper

import java.io.Serializable

/**
 * A plain class rather than a data class, so equality, hashing and text form come only from the
 * overrides below. Many properties are var, so a holder can change bgColor, cornerRadius or the
 * spacing fields after construction.
 */
class TextSnippetType3Data(

    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("vertical_subtitles")
    val verticalSubtitles: List<TextData>? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,

    @Expose
    @SerializedName("snippet_bg_color")
    val snippetBgColor: ColorData? = null,

    @Expose
    @SerializedName("id")
    override val id: String? = null,

    var snippetBorderData: Border? = null,

    private var componentId: String? = null,

    var layoutConfigData: LayoutConfigData? = null,

    var verticalSubtitleContainerLayoutConfigData: LayoutConfigData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    override var borderMarginConfiguration: BorderMarginConfiguration? = null,

    var spacingConfigData: SpacingConfigData? = null,

    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null,

    ) : BaseSnippetData(), RecyclerItemData, RvMarker, Serializable,
    BackgroundColorable, SpacingHelper, SpacingProvider, CornerRadiusHolder, SpacingConfigHolder,
    Identifiable, AccessibilityContentProvider {

    // Writes the same field that the constructor fills. A value set here replaces any
    // spacingConfigData passed at construction, and a null argument clears it.
    override fun setSpacingConfig(spacingConfig: SpacingConfigData?) {
        spacingConfigData = spacingConfig
    }

    // Returns whatever was last stored, either from the constructor or from setSpacingConfig, and
    // null when neither gave a value.
    override fun getSpacingConfig(): SpacingConfigData? = spacingConfigData

    // Two instances are equal only when every one of the seventeen constructor properties matches,
    // including the private componentId. Nothing inherited from BaseSnippetData is compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check admits only exact TextSnippetType3Data instances, and
        // equality stays symmetric.
        if (other !is TextSnippetType3Data) return false

        if (titleData != other.titleData) return false
        // List equality compares the subtitles element by element in order, so the same items in a
        // different order are not equal.
        if (verticalSubtitles != other.verticalSubtitles) return false
        if (clickAction != other.clickAction) return false
        if (rightIcon != other.rightIcon) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (bgColor != other.bgColor) return false
        if (cornerRadius != other.cornerRadius) return false
        if (snippetBgColor != other.snippetBgColor) return false
        if (id != other.id) return false
        if (snippetBorderData != other.snippetBorderData) return false
        if (componentId != other.componentId) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (verticalSubtitleContainerLayoutConfigData != other.verticalSubtitleContainerLayoutConfigData) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (borderMarginConfiguration != other.borderMarginConfiguration) return false
        if (spacingConfigData != other.spacingConfigData) return false
        if (snippetCornerRadiusData != other.snippetCornerRadiusData) return false

        return true
    }

    // Hashes the same properties that equals compares, so equal objects always get equal hashes.
    // Changing a var property after the object is placed in a hashed collection changes its hash.
    override fun hashCode(): Int {
        // A null property adds 0. For example, if only titleData is set and its hash is h, every
        // later step multiplies by 31 and adds 0, giving h times 31 to the sixteenth power,
        // wrapped to Int.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (verticalSubtitles?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (snippetBorderData?.hashCode() ?: 0)
        result = 31 * result + (componentId?.hashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (verticalSubtitleContainerLayoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (borderMarginConfiguration?.hashCode() ?: 0)
        result = 31 * result + (spacingConfigData?.hashCode() ?: 0)
        result = 31 * result + (snippetCornerRadiusData?.hashCode() ?: 0)
        return result
    }

    // Lists every constructor property, including the private componentId, with null values
    // printed as "null".
    override fun toString(): String {
        return "TextSnippetType3Data(titleData=$titleData, verticalSubtitles=$verticalSubtitles, clickAction=$clickAction, rightIcon=$rightIcon, secondaryClickActions=$secondaryClickActions, bgColor=$bgColor, cornerRadius=$cornerRadius, snippetBgColor=$snippetBgColor, id=$id, snippetBorderData=$snippetBorderData, componentId=$componentId, layoutConfigData=$layoutConfigData, verticalSubtitleContainerLayoutConfigData=$verticalSubtitleContainerLayoutConfigData, spacingConfiguration=$spacingConfiguration, borderMarginConfiguration=$borderMarginConfiguration, spacingConfigData=$spacingConfigData, snippetCornerRadiusData=$snippetCornerRadiusData)"
    }
}
