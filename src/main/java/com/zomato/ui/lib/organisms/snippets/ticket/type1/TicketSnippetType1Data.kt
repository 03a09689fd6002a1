/*
 * Models a ticket-style card that Gson fills from JSON: a top container, a bottom container, a
 * tag, border and background colours and a click action. It overrides clickAction and
 * secondaryClickActions from its supertypes. equals, hashCode and toString all cover the same
 * seven properties, and for the nested container objects their own equals decides the result.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainerItem
import java.io.Serializable

class TicketSnippetType1Data(
    @Expose @SerializedName("top_container") val topContainer: V2ImageTextSnippetType79Data? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainerData? = null,
    @Expose @SerializedName("tag") val topLeftTag: ImageTagBottomContainerItem? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("bg_color") val cardBgColor: ColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, RvHelperMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketSnippetType1Data) return false

        if (topContainer != other.topContainer) return false
        if (bottomContainer != other.bottomContainer) return false
        if (topLeftTag != other.topLeftTag) return false
        if (borderColor != other.borderColor) return false
        if (cardBgColor != other.cardBgColor) return false
        if (clickAction != other.clickAction) return false
        // List equality compares elements one by one in order, so the same actions in a different
        // order make the objects unequal.
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = topContainer?.hashCode() ?: 0
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (topLeftTag?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (cardBgColor?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        // A list's hash is built from its elements in order, so equal lists hash alike. A null
        // list adds 0.
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TicketSnippetType1Data(" +
            "topContainer=$topContainer, " +
            "bottomContainer=$bottomContainer, " +
            "topLeftTag=$topLeftTag, " +
            "borderColor=$borderColor, " +
            "cardBgColor=$cardBgColor, " +
            "clickAction=$clickAction, " +
            "secondaryClickActions=$secondaryClickActions" +
            ")"
    }

}
