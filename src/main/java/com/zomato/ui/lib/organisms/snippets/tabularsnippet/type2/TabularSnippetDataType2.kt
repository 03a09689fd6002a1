/*
 * Holds the data for a grid-style snippet that Gson reads from JSON: a list of rows, where each
 * row is a list of cells with an optional image, click action, title and background color. The
 * outer class pairs that grid with a layout config that has no JSON annotation and defaults to a
 * new LayoutConfigData. Both classes build equality, hash and string forms from their own fields,
 * so two instances with the same field values compare equal and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

class TabularSnippetDataType2(
    @Expose @SerializedName("items") val items: List<List<TabularSnippetItem>>? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseSnippetData(), RecyclerItemData {

    /**
     * Only items and layoutConfigData are compared, and super.equals is not called, so any state
     * inherited from BaseSnippetData does not affect equality; a null items list equals only
     * another null list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabularSnippetDataType2) return false

        if (items != other.items) return false
        if (layoutConfigData != other.layoutConfigData) return false

        return true
    }

    override fun hashCode(): Int {
        // A null items list contributes 0, and the usual 31 multiplier folds in layoutConfigData,
        // which keeps the hash consistent with equals.
        var result = items?.hashCode() ?: 0
        result = 31 * result + layoutConfigData.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabularSnippetDataType2(items=$items, layoutConfigData=$layoutConfigData)"
    }

    /**
     * One cell of the grid, and every field may be null; equality and hash cover these four fields
     * but not any state inherited from BaseTrackingData.
     */
    class TabularSnippetItem(
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
    ) : BaseTrackingData(), Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TabularSnippetItem) return false

            if (imageData != other.imageData) return false
            if (actionItemData != other.actionItemData) return false
            if (title != other.title) return false
            if (bgColor != other.bgColor) return false

            return true
        }

        override fun hashCode(): Int {
            // Each null field contributes 0, so a cell with all four fields null hashes to 0.
            var result = imageData?.hashCode() ?: 0
            result = 31 * result + (actionItemData?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (bgColor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TabularSnippetItem(imageData=$imageData, actionItemData=$actionItemData, title=$title, bgColor=$bgColor)"
        }
    }
}
