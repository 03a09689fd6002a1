/*
 * Holds the data for a timer card that combines an image, a title, a button, tags and a countdown
 * block, read from JSON through the Gson names on each property. The nested TimerContainerData
 * keeps the countdown part: its background, two texts, an expiry timestamp and the action to run
 * when the timer completes. Both classes define value equality, hashing and a readable dump by
 * hand, each over its own constructor properties only. No state is shared and no call order is
 * needed.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.RoundedButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

/**
 * Not every parameter has a default, so Kotlin generates no no-argument constructor. The defaults
 * here therefore help only Kotlin callers. Gson builds instances without running them.
 * secondaryClickActions has no serialization annotations.
 */
class TimerSnippetDataType4(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: RoundedButtonData? = null,
    @Expose @SerializedName("bottom_left_tag") val bottomLeftTagData: TagData? = null,
    @Expose @SerializedName("middle_container") val middleContainer: List<TagData>? = null,
    @Expose @SerializedName("timer_container_data") val timerContainerData: TimerContainerData? = null,
    @Expose @SerializedName("snippet_bg_color") val snippetBgColorData: ColorData?,
    @Expose @SerializedName("border_color") val borderColorData: ColorData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    override val secondaryClickActions: List<ActionItemData>?
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker, SerializableDataMarker {

    /**
     * Identity is checked first, then all ten properties are compared with ==. This is null-safe,
     * so two nulls match, and middleContainer matches only with equal elements in the same order.
     * State from the base classes is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimerSnippetDataType4) return false

        return imageData == other.imageData
                && titleData == other.titleData
                && buttonData == other.buttonData
                && bottomLeftTagData == other.bottomLeftTagData
                && middleContainer == other.middleContainer
                && timerContainerData == other.timerContainerData
                && snippetBgColorData == other.snippetBgColorData
                && borderColorData == other.borderColorData
                && clickAction == other.clickAction
                && secondaryClickActions == other.secondaryClickActions
    }

    /**
     * Folds the same properties, in the same order as equals, with the usual 31 multiplier, so
     * equal objects get equal hashes. A null counts as 0. For example, if only titleData is set,
     * with hash h, the result is h·31^8. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        result = 31 * result + (bottomLeftTagData?.hashCode() ?: 0)
        result = 31 * result + (middleContainer?.hashCode() ?: 0)
        result = 31 * result + (timerContainerData?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColorData?.hashCode() ?: 0)
        result = 31 * result + (borderColorData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    /**
     * Some labels differ from the property names (snippetBGColorData, snippetBorderColor), so log
     * searches must use these labels.
     */
    override fun toString(): String {
        return "TimerSnippetDataType4(" +
                "imageData=$imageData, " +
                "titleData=$titleData, " +
                "buttonData=$buttonData, " +
                "bottomLeftTagData=$bottomLeftTagData, " +
                "middleContainer=$middleContainer, " +
                "timerContainerData=$timerContainerData, " +
                "snippetBGColorData=$snippetBgColorData, " +
                "snippetBorderColor=$borderColorData, " +
                "clickAction=$clickAction, " +
                "secondaryClickActions=$secondaryClickActions)"
    }

    /**
     * Every parameter has a default, so a no-argument constructor exists and Gson can use it. A
     * missing expired_timestamp key then leaves 0, not null. As a java.io.Serializable, every
     * property type must also be serializable for Java serialization to succeed.
     */
    class TimerContainerData(
        @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("timer_title") val timerTitleData: TextData? = null,
        @Expose @SerializedName("expired_timestamp") val expiredTimestamp: Long? = 0,
        @Expose @SerializedName("timer_complete_action") val timerCompleteAction: ActionItemData? = null
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimerContainerData) return false

            return bgColorData == other.bgColorData
                    && titleData == other.titleData
                    && timerTitleData == other.timerTitleData
                    && expiredTimestamp == other.expiredTimestamp
                    && timerCompleteAction == other.timerCompleteAction
        }

        override fun hashCode(): Int {
            var result = bgColorData?.hashCode() ?: 0
            result = 31 * result + (titleData?.hashCode() ?: 0)
            result = 31 * result + (timerTitleData?.hashCode() ?: 0)
            // Long.hashCode of 0 is 0, so a null timestamp and a 0 timestamp hash alike, while
            // equals still tells them apart.
            result = 31 * result + (expiredTimestamp?.hashCode() ?: 0)
            result = 31 * result + (timerCompleteAction?.hashCode() ?: 0)
            return result
        }

        /**
         * The labels expiredTimeStamp and timerCompletedActionList differ from the property names;
         * the latter prints a single action, not a list.
         */
        override fun toString(): String {
            return "TimerContainerData(" +
                    "bgColorData=$bgColorData, " +
                    "titleData=$titleData, " +
                    "timerTitleData=$timerTitleData, " +
                    "expiredTimeStamp=$expiredTimestamp, " +
                    "timerCompletedActionList=$timerCompleteAction)"
        }

    }
}
