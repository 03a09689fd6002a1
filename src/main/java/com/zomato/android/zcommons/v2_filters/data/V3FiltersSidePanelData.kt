/*
 * Describes one selectable item in a filters side panel: a title, suffix icon, selected and
 * unselected images, a tag and two background colours. It also has the mutable id and isSelected
 * that satisfy the Identifiable and SelectableData contracts. As a RecyclerItemData and
 * BaseSnippetData subtype, it can sit in recycler lists, where the hand-written equals and
 * hashCode decide whether two items hold the same content.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * isSelected and id are var and take part in equals and hashCode. Flipping selection makes the
 * item unequal to an earlier copy and changes its hash. Any state held by BaseSnippetData is not
 * compared.
 */
class V3FiltersSidePanelData(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("icon")
        val suffixIcon: IconData? = null,

        @Expose
        @SerializedName("selected_image")
        val selectedImage: ImageData? = null,

        @Expose
        @SerializedName("unselected_image")
        val unselectedImage: ImageData? = null,

        @Expose
        @SerializedName("top_right_tag")
        val topRightTag: TagData? = null,

        @Expose
        @SerializedName("selected_bg_color")
        val selectedBgColor: ColorData? = null,

        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,

        @Expose
        @SerializedName("is_selected")
        override var isSelected: Boolean? = null,

        @Expose
        @SerializedName("id")
        override var id: String? = null
) : BaseSnippetData(), Identifiable, RecyclerItemData, SelectableData {

    /**
     * Compares the nine declared properties one by one and returns at the first mismatch. Two
     * items with the same id but different isSelected are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is V3FiltersSidePanelData) return false

        if (title != other.title) return false
        if (suffixIcon != other.suffixIcon) return false
        if (selectedImage != other.selectedImage) return false
        if (unselectedImage != other.unselectedImage) return false
        if (topRightTag != other.topRightTag) return false
        if (selectedBgColor != other.selectedBgColor) return false
        if (bgColor != other.bgColor) return false
        if (isSelected != other.isSelected) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Uses the same nine fields in the same order as equals, each null counting as 0. An item with
     * only id set hashes to the hash of id, because no multiplication follows that last step.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (suffixIcon?.hashCode() ?: 0)
        result = 31 * result + (selectedImage?.hashCode() ?: 0)
        result = 31 * result + (unselectedImage?.hashCode() ?: 0)
        result = 31 * result + (topRightTag?.hashCode() ?: 0)
        result = 31 * result + (selectedBgColor?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    /**
     * The unselected image is printed under the label unSelectedImage, while the property is
     * unselectedImage.
     */
    override fun toString(): String {
        return "V3FiltersSidePanelData(title=$title, suffixIcon=$suffixIcon, selectedImage=$selectedImage, " +
                "unSelectedImage=$unselectedImage, topRightTag=$topRightTag, selectedBgColor=$selectedBgColor, " +
                "bgColor=$bgColor, isSelected=$isSelected, id=$id)"
    }

}
