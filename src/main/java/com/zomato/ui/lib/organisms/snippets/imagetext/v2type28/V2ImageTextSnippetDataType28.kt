/*
 * Holds an image, title, subtitle, a click action and secondary click actions, which Gson fills by
 * their serialized names, plus bgColor and spanLayoutConfig. Those last two carry no serialization
 * annotations and are vars, so they can be assigned after parsing. Equality, hashing and the debug
 * string all cover all seven properties, including the two mutable ones. Reassigning bgColor or
 * spanLayoutConfig therefore changes the hash. An instance held in a hash-based set or map should
 * not have them changed while it is stored there.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class V2ImageTextSnippetDataType28(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle: TextData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), RecyclerItemData,
    BackgroundColorable,
    RvHelperMarker {

    /**
     * Compares every constructor property by ==, where two nulls match; state inherited from
     * InteractiveBaseSnippetData is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType28) return false

        if (imageData != other.imageData) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (clickAction != other.clickAction) return false
        // List equality checks size and each element in order, so a null list and an empty list
        // are unequal.
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (bgColor != other.bgColor) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false

        return true
    }

    /**
     * Folds the same seven properties in declaration order, with null as 0. For example, image
     * hash 2 with everything else null gives 2*31^6 = 1775007362; larger inputs wrap on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        // The list hash is built from its elements, so the same actions in a different order give
        // a different hash.
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Debug string listing all seven properties in declaration order.
     */
    override fun toString(): String {
        return "V2ImageTextSnippetDataType28(" +
            "imageData=$imageData, " +
            "title=$title, " +
            "subtitle=$subtitle, " +
            "clickAction=$clickAction, " +
            "secondaryClickActions=$secondaryClickActions, " +
            "bgColor=$bgColor, " +
            "spanLayoutConfig=$spanLayoutConfig" +
            ")"
    }


}
