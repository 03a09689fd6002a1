/*
 * Describes a sticky snippet made of two StickyContainerData blocks, with a top container colour,
 * a background colour, a span layout and click actions, parsed from JSON by the keys in the
 * annotations. As a RecyclerItemData, SpanSizeProvider and BackgroundColorable it can sit in a
 * recycler list, take a span config and have its background set through those interfaces. equals
 * and hashCode cover all seven constructor fields, so two instances built from the same JSON
 * compare equal.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class StickySnippetType1Data(@SerializedName("top_container_color") @Expose val topContainerColor: ColorData? = null, @SerializedName("container1") @Expose val container1: StickyContainerData? = null, @SerializedName("container2") @Expose val container2: StickyContainerData? = null, @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null, override var spanLayoutConfig: SpanLayoutConfig? = null, @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null, @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData?>? = null) : InteractiveBaseSnippetData(), RecyclerItemData, SpanSizeProvider, BackgroundColorable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickySnippetType1Data) return false

        if (topContainerColor != other.topContainerColor) return false
        if (container1 != other.container1) return false
        if (container2 != other.container2) return false
        if (bgColor != other.bgColor) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (clickAction != other.clickAction) return false
        // List equality is element by element, and a null list is not equal to an empty one.
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = topContainerColor?.hashCode() ?: 0
        result = 31 * result + (container1?.hashCode() ?: 0)
        result = 31 * result + (container2?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StickySnippetType1Data(topContainerColor=$topContainerColor, container1=$container1, container2=$container2, bgColor=$bgColor, spanLayoutConfig=$spanLayoutConfig, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions)"
    }
}
