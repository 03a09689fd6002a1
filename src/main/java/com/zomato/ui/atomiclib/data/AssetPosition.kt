/*
 * Holds one asset's placement on a board as read from JSON, with keys mapped by Gson's Expose and
 * SerializedName annotations. Every field is nullable and defaults to null, so a missing key
 * leaves that field null instead of failing. Equality, hashing and printing are written out by
 * hand and cover all seven fields.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class AssetPosition(
    @Expose
    @SerializedName("asset_catalogue_id")
    val assetCatalogueId: String? = null,
    @Expose
    @SerializedName("asset_id")
    val assetId: String? = null,
    @Expose
    @SerializedName("game_board_id")
    val gameBoardId: String? = null,
    @Expose
    @SerializedName("centerX")
    val centerX: Int? = null,
    @Expose
    @SerializedName("centerY")
    val centerY: Int? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("tag")
    val tag: TagData? = null
) : Serializable {
    /**
     * Two positions are equal only when all seven fields match pairwise, with null matching null.
     * clickAction and tag are compared through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetPosition) return false
        if (assetCatalogueId != other.assetCatalogueId) return false
        if (assetId != other.assetId) return false
        if (gameBoardId != other.gameBoardId) return false
        if (centerX != other.centerX) return false
        if (centerY != other.centerY) return false
        if (clickAction != other.clickAction) return false
        if (tag != other.tag) return false
        return true
    }

    /**
     * Folds the fields in declaration order with the usual 31 multiplier, counting a null as 0.
     * Equal positions therefore hash alike, as long as clickAction and tag keep their own equals
     * and hashCode consistent.
     */
    override fun hashCode(): Int {
        var result = assetCatalogueId?.hashCode() ?: 0
        result = 31 * result + (assetId?.hashCode() ?: 0)
        result = 31 * result + (gameBoardId?.hashCode() ?: 0)
        result = 31 * result + (centerX?.hashCode() ?: 0)
        result = 31 * result + (centerY?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AssetPosition(assetCatalogueId=$assetCatalogueId, assetId=$assetId, gameBoardId=$gameBoardId, centerX=$centerX, centerY=$centerY, clickAction=$clickAction, tag=$tag)"
    }
}
