/*
 * Holds a block with top and bottom BlockElementData parts, plus a tap action and accessibility
 * text. Gson fills these values from JSON through the @SerializedName keys. Equality, hashing and
 * the debug string are written by hand over exactly these four properties, so state inherited from
 * BaseTrackingData never affects them.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import java.io.Serializable

/**
 * The "accessibility_info" key fills contentDescription, which overrides the member required by
 * ContentDescribable.
 */
class BlockContainerData(
    @SerializedName("top_container")
    @Expose
    val topContainer: BlockElementData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BlockElementData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("accessibility_info")
    @Expose
    override val contentDescription: AccessibilityVoiceOverData? = null
) : BaseTrackingData(), Serializable, ContentDescribable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an `is` check, so a subclass instance passes it and is then compared on the same
        // four properties.
        if (other !is BlockContainerData) return false

        if (topContainer != other.topContainer) return false
        if (bottomContainer != other.bottomContainer) return false
        if (clickAction != other.clickAction) return false
        if (contentDescription != other.contentDescription) return false

        return true
    }

    override fun hashCode(): Int {
        // Null parts hash as 0; with only bottomContainer set to an object hashing to 2, the steps
        // give 0, 2, 62, then 1922.
        var result = topContainer?.hashCode() ?: 0
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BlockContainerData(topContainer=$topContainer, bottomContainer=$bottomContainer, clickAction=$clickAction, contentDescription=$contentDescription)"
    }

}
