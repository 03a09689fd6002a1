/*
 * Models one transaction row within a category. It carries a left image, title, subtitle,
 * right-side title, tag, a primary click action and secondary click actions, all read from JSON.
 * Because it extends InteractiveBaseSnippetData and implements RecyclerItemData, it can be placed
 * directly in a recycler list, and spacingConfiguration is set in code rather than parsed. equals,
 * hashCode and toString cover the nine constructor fields only. Any state held by
 * InteractiveBaseSnippetData is not compared.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

import java.io.Serializable

class TransactionItemData(
    @SerializedName("id")
    @Expose
    private val itemId: String? = null,
    @SerializedName("left_image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("right_title")
    @Expose
    val descriptionData: TextData? = null,
    @SerializedName("action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("tag")
    @Expose
    var tagData: TagData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, Identifiable, ContentDataProvider, SpacingProvider {

    /**
     * Exposes the private itemId read-only under the Identifiable id.
     */
    override val id: String?
        get() = itemId

    /**
     * Returns true for every instance; no field of the item is consulted.
     */
    fun disableClickTracking(): Boolean {
        return true
    }

    /**
     * Like disableClickTracking, this returns a constant true regardless of content.
     */
    fun disableImpressionTracking(): Boolean {
        return true
    }

    /**
     * Compares the nine constructor fields in declaration order; the JSON key right_title lands in
     * descriptionData. State inherited from InteractiveBaseSnippetData is not checked, so two
     * items that differ only there compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TransactionItemData

        if (itemId != other.itemId) return false
        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (descriptionData != other.descriptionData) return false
        if (clickAction != other.clickAction) return false
        if (tagData != other.tagData) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        return true
    }

    /**
     * Uses the same field order as equals, with multiplier 31 and null counting as 0. If only
     * itemId "a" is set, the result is 97 multiplied by 31 eight times, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = itemId?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (descriptionData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels itemId as id and descriptionData as description, so the printed names differ from
        // the property names.
        return "TransactionItemData(id=$itemId, imageData=$imageData, titleData=$titleData, subtitleData=$subtitleData, description=$descriptionData, clickAction=$clickAction, tagData=$tagData, secondaryClickActions=$secondaryClickActions, spacingConfiguration=$spacingConfiguration)"
    }
}
