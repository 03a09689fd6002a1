/*
 * Carries a clickable snippet's title, subtitle, image, icon, alignment, tooltip selection config
 * and click actions, read from JSON through @SerializedName keys. Equality, hashing and toString
 * are written by hand and all cover the same eight properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ToolTipSelectionConfig
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

class V3ImageTextSnippetDataType38(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("alignment") val alignment: String?=null,
    @Expose @SerializedName("selection_config") val selectionConfig: ToolTipSelectionConfig? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, ContentDataProvider, RvHelperMarker {
    /**
     * Two instances are equal only when all eight properties match through their own equals. A
     * null equals only null, so a missing subtitle on one side makes the pair unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType38) return false

        // The property checks return at the first mismatch, and their order does not change the
        // result.
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (imageData != other.imageData) return false
        if (clickAction != other.clickAction) return false
        if (iconData != other.iconData) return false
        if (alignment != other.alignment) return false
        if (selectionConfig != other.selectionConfig) return false
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    /**
     * Hashes the same eight properties that equals compares, so equal objects get equal hashes.
     * Any property added to equals must also be added here.
     */
    override fun hashCode(): Int {
        // A null property adds 0. If only titleData is set, with hash h, the result is h
        // multiplied by 31 seven times, since each of the later seven steps multiplies by 31 and
        // adds 0.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (iconData?.hashCode() ?: 0)
        result = 31 * result + (alignment?.hashCode() ?: 0)
        result = 31 * result + (selectionConfig?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property by name, including nulls, in the same order that equals checks them.
     */
    override fun toString(): String {
        return "V3ImageTextSnippetDataType38(titleData=$titleData, subtitleData=$subtitleData, imageData=$imageData, clickAction=$clickAction, iconData=$iconData, alignment=$alignment, selectionConfig=$selectionConfig, secondaryClickActions=$secondaryClickActions)"
    }
}
