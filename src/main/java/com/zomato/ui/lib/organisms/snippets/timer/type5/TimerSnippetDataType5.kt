/*
 * Holds the data for a simpler timer row: a title, a top title, a timer text, an expiry timestamp,
 * a click action and an action for when the timer completes, read from JSON through the Gson
 * names. titleData also satisfies TitleProvider. Equality, hashing and toString are written by
 * hand over these six properties.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker

/**
 * All parameters have defaults, so a no-argument constructor exists. An absent expired_timestamp
 * then stays 0 rather than null.
 */
class TimerSnippetDataType5(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("top_title") val topTitleData: TextData? = null,
    @Expose @SerializedName("timer_title") val timerTitleData: TextData? = null,
    @Expose @SerializedName("expired_timestamp") val expiredTimestamp: Long? = 0,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("timer_complete_action") val timerCompleteAction: ActionItemData? = null
) : BaseSnippetData(), RecyclerItemData, TitleProvider, SerializableDataMarker {

    /**
     * Compares all six properties with null-safe ==. Nothing from BaseSnippetData takes part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimerSnippetDataType5) return false

        return titleData == other.titleData
                && topTitleData == other.topTitleData
                && timerTitleData == other.timerTitleData
                && expiredTimestamp == other.expiredTimestamp
                && clickAction == other.clickAction
                && timerCompleteAction == other.timerCompleteAction
    }

    /**
     * Uses the same order as equals, with null counting as 0. For example, only expiredTimestamp =
     * 1 gives 1·31^2 = 961.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (topTitleData?.hashCode() ?: 0)
        result = 31 * result + (timerTitleData?.hashCode() ?: 0)
        result = 31 * result + (expiredTimestamp?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (timerCompleteAction?.hashCode() ?: 0)
        return result
    }

    /**
     * The labels expiredTimeStamp and timerCompletedActionList do not match the property names.
     */
    override fun toString(): String {
        return "TimerSnippetDataType5(" +
                "titleData=$titleData, " +
                "topTitleData=$topTitleData, " +
                "timerTitleData=$timerTitleData, " +
                "expiredTimeStamp=$expiredTimestamp, " +
                "clickAction=$clickAction, " +
                "timerCompletedActionList=$timerCompleteAction)"
    }
}
