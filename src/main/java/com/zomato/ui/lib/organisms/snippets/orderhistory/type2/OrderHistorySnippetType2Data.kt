/*
 * Models the second order-history snippet type as it arrives from JSON: a top container, a list of
 * items, nested snippet responses, a bottom container and click actions, all keyed by an
 * identifier. It fits into recycler lists through RecyclerItemData and Identifiable.
 * getToggleButton digs a toggle out of the tooltip behind the top container's right icon.
 * curatedSnippetItems carries no @SerializedName or @Expose, so unlike the other fields it takes
 * no JSON key from an annotation.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

class OrderHistorySnippetType2Data(
    @SerializedName("top_container") @Expose val topContainer: OrderHistorySnippetType2TopContainer? = null,
    @SerializedName("items") @Expose val items: List<OrderHistorySnippetType2Item>? = null,
    @SerializedName("snippets_items") @Expose val snippetItems: List<SnippetResponseData>? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: OrderHistorySnippetType2BottomContainer? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("identifier") @Expose override val id: String? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    val curatedSnippetItems: List<RecyclerItemData>? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, Identifiable, ResCardSnippetData {
    /**
     * Follows topContainer, rightIcon, clickAction and payload in turn. If any link is null or the
     * payload is not a TooltipDataType1, the result is null. Otherwise it returns the payload of
     * the first tooltip item whose action payload is a ToggleButtonData, skipping null items. An
     * empty or null item list also gives null.
     */
    fun getToggleButton(key: String?): ToggleButtonData? {
        val tooltipData = topContainer?.rightIcon?.clickAction?.payload as? TooltipDataType1
        return tooltipData?.items?.firstOrNull { it?.actionItemData?.payload is ToggleButtonData }?.actionItemData?.payload as? ToggleButtonData
    }

    /**
     * Lists are compared element by element and in order, so the same items in a different order
     * make two snippets unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderHistorySnippetType2Data) return false

        if (topContainer != other.topContainer) return false
        if (items != other.items) return false
        if (snippetItems != other.snippetItems) return false
        if (bottomContainer != other.bottomContainer) return false
        if (clickAction != other.clickAction) return false
        if (id != other.id) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (curatedSnippetItems != other.curatedSnippetItems) return false

        return true
    }

    /**
     * Mixes all eight fields in the order equals checks them, with a null field adding 0.
     */
    override fun hashCode(): Int {
        var result = topContainer?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (snippetItems?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (curatedSnippetItems?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderHistorySnippetType2Data(topContainer=$topContainer, items=$items, snippetItems=$snippetItems, bottomContainer=$bottomContainer, clickAction=$clickAction, id=$id, secondaryClickActions=$secondaryClickActions, curatedSnippetItems=$curatedSnippetItems)"
    }


}
