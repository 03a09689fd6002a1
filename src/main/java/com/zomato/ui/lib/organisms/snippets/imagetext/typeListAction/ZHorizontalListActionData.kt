/*
 * Holds one item of a horizontal action list. Gson fills the title, icon button, click action,
 * secondary click actions, corner radius and elevation from JSON keys. rank and
 * titleLayoutConfigData have no @SerializedName or @Expose, so they are set only through the
 * constructor. equals, hashCode and toString cover the same eight constructor properties, so
 * selection and live data never affect identity.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.CircularIconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

class ZHorizontalListActionData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("icon_button")
    @Expose
    val icon: CircularIconData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    @SerializedName("elevation")
    @Expose
    val elevation: Float? = null,
    private var rank: Int? = null,
    val titleLayoutConfigData: LayoutConfigData? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, TitleProvider {
    /**
     * Readable from outside but assignable only inside this class. It is left out of equals and
     * hashCode, so changing it never makes two otherwise equal items differ.
     */
    var selected: Boolean? = null
        private set
    /**
     * Public, mutable and null until assigned. Like selected, it takes no part in equality or
     * hashing.
     */
    var liveData: MutableLiveData<Boolean>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZHorizontalListActionData) return false

        if (titleData != other.titleData) return false
        if (icon != other.icon) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (cornerRadius != other.cornerRadius) return false
        if (elevation != other.elevation) return false
        // rank is private, but it is still readable on other because both objects are this same
        // class.
        if (rank != other.rank) return false
        if (titleLayoutConfigData != other.titleLayoutConfigData) return false

        return true
    }

    /**
     * Folds each property's hash in constructor order as result = 31 * result + h, with null
     * giving 0 and Int overflow wrapping. For example, titleData hash 2 and icon hash 3 with
     * everything else null gives 65 * 31^6.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (elevation?.hashCode() ?: 0)
        result = 31 * result + (rank?.hashCode() ?: 0)
        result = 31 * result + (titleLayoutConfigData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZHorizontalListActionData(titleData=$titleData, icon=$icon, clickAction=$clickAction, " +
                "secondaryClickActions=$secondaryClickActions, cornerRadius=$cornerRadius, " +
                "elevation=$elevation, rank=$rank, titleLayoutConfigData=$titleLayoutConfigData)"
    }
}
