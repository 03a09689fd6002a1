/*
 * Root model of the type-4 input text snippet. It combines an editable flag with the top, middle
 * and bottom containers and a stored card height, and acts as BaseSnippetData, RecyclerItemData
 * and SpacingProvider. Equality delegates to each container's own equals, so changes nested in any
 * container show up here. Fields outside those equals methods, such as the field's typed text, do
 * not.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

class InputTextDataType4(
    @SerializedName("editable") @Expose var editable: Boolean? = null,
    @SerializedName("top_container") @Expose val topContainer: InputText4TopContainer? = null,
    @SerializedName("middle_container") @Expose val middleContainer: InputText4MiddleContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: InputText4BottomContainer? = null,
    var finalHeightOfCard: Int = 0,
) : BaseSnippetData(), RecyclerItemData, SpacingProvider {

    /**
     * Left out of equals, hashCode and toString, so spacing changes do not alter equality.
     */
    override var spacingConfiguration: SpacingConfiguration? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputTextDataType4) return false

        if (editable != other.editable) return false
        if (topContainer != other.topContainer) return false
        if (middleContainer != other.middleContainer) return false
        if (bottomContainer != other.bottomContainer) return false
        if (finalHeightOfCard != other.finalHeightOfCard) return false

        return true
    }

    override fun hashCode(): Int {
        var result = editable?.hashCode() ?: 0
        result = 31 * result + (topContainer?.hashCode() ?: 0)
        result = 31 * result + (middleContainer?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        // The Int is added as is. With all containers and the flag null and a height of 120, the
        // hash is 0·31 + 120 = 120.
        result = 31 * result + finalHeightOfCard
        return result
    }

    override fun toString(): String {
        return "InputTextDataType4(isEditable=$editable, topContainer=$topContainer, middleContainer=$middleContainer, bottomContainer=$bottomContainer, finalHeightOfCard=$finalHeightOfCard)"
    }
}
