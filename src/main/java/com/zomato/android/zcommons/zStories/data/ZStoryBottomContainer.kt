/*
 * Holds a story's bottom bar as Gson parses it: a title, an alternative title, an icon and a click
 * action, the last served through ClickActionProvider. Equality and hash cover all four fields.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class ZStoryBottomContainer(

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("alt_title")
    @Expose
    val altTitle: TextData? = null,

    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null

) : BaseTrackingData(), Serializable, ClickActionProvider {

    /**
     * Compares the four fields in constructor order and stops at the first difference; two bars
     * with every field null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZStoryBottomContainer) return false
        if (title != other.title) return false
        if (altTitle != other.altTitle) return false
        if (icon != other.icon) return false
        if (clickAction != other.clickAction) return false
        return true
    }

    /**
     * Folds the same four fields, null adding 0 and a multiply by 31 between steps; with only icon
     * set to a value hashing to 7, the result is 7 × 31 = 217.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (altTitle?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZStoryBottomContainer(title=$title, altTitle=$altTitle, icon=$icon, " +
                "clickAction=$clickAction)"
    }
}
