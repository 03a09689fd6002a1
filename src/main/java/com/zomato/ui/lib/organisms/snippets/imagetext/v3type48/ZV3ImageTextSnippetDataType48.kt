/*
 * Holds the same kinds of snippet content as V3ImageTextSnippetDataType48, but keeps its text as
 * TextData2 and has no serialization annotations. It is the item type that
 * V3ImageTextViewRendererType48 binds to its view. Every field is nullable and defaults to null
 * except isWidthWrapped, which defaults to false. Equality, hashing and toString are written out
 * over all twelve fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type48

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Only clickAction and secondaryClickActions override supertype members; unlike the JSON model,
 * this class does not implement ActionDataProvider and does not override the title and subtitle
 * members.
 */
class ZV3ImageTextSnippetDataType48(
        // Top Image
        val topImage: ImageData? = null,

        // Bg Image
        val bgImage: ImageData? = null,

        // Center Image
        val centerImage: ImageData? = null,

        // TextData
        val titleData: TextData2? = null,
        val subtitleData: TextData2? = null,
        val subtitle2Data: TextData2? = null,
        val subtitle3Data: TextData2? = null,

        val separatorData: SnippetConfigSeparator? = null,

        val bottomButton: ButtonData? = null,

        override val clickAction: ActionItemData? = null,

        override val secondaryClickActions: List<ActionItemData?>? = null,

        val isWidthWrapped: Boolean? = false

) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker {

    /**
     * Compares fields in constructor order, with isWidthWrapped last; as in the JSON model,
     * nothing from InteractiveBaseSnippetData takes part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZV3ImageTextSnippetDataType48) return false
        if (topImage != other.topImage) return false
        if (bgImage != other.bgImage) return false
        if (centerImage != other.centerImage) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (separatorData != other.separatorData) return false
        if (bottomButton != other.bottomButton) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        // Because the default is false, a snippet built without this argument is not equal to one
        // built with null.
        if (isWidthWrapped != other.isWidthWrapped) return false
        return true
    }

    /**
     * A new field may be added to equals without being added here and the contract still holds;
     * adding it here but not to equals breaks the contract, since equal objects could then hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = topImage?.hashCode() ?: 0
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (centerImage?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (separatorData?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (isWidthWrapped?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZV3ImageTextSnippetDataType48(topImage=$topImage, bgImage=$bgImage, centerImage=$centerImage, titleData=$titleData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data, separatorData=$separatorData, bottomButton=$bottomButton, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, isWidthWrapped=$isWidthWrapped)"
    }

    /**
     * The companion object is empty, so it adds no factory or constants.
     */
    companion object {

    }
}
