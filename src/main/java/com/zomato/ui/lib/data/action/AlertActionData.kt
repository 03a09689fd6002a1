/*
 * Describes an alert dialog read from JSON: its texts and images, up to three actions, a
 * cancellable flag and a dismissed action type, plus tracking data from BaseTrackingData. The
 * hand-written equals, hashCode and toString cover the nine constructor properties and leave out
 * inherited tracking fields.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class AlertActionData(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("image")
    @Expose
    private val image: String? = null,
    @SerializedName("positive_action")
    @Expose
    val positiveAction: DialogActionItem? = null,
    @SerializedName("negative_action")
    @Expose
    val negativeAction: DialogActionItem? = null,
    @SerializedName("neutral_action")
    @Expose
    private val neutralAction: ButtonData? = null,
    @SerializedName("cancellable")
    @Expose
    private val cancellable: Boolean = false,
    @SerializedName("dismissed_action_type")
    @Expose
    private val dismissedActionType: String? = null,
    @SerializedName("bg_image")
    @Expose
    private val bgImage: ImageData? = null
) : BaseTrackingData(), Serializable {

    /**
     * Returns false at the first field that differs. Nested actions and images are compared by
     * their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertActionData) return false

        if (title != other.title) return false
        if (message != other.message) return false
        if (image != other.image) return false
        if (positiveAction != other.positiveAction) return false
        if (negativeAction != other.negativeAction) return false
        if (neutralAction != other.neutralAction) return false
        if (cancellable != other.cancellable) return false
        if (dismissedActionType != other.dismissedActionType) return false
        if (bgImage != other.bgImage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (positiveAction?.hashCode() ?: 0)
        result = 31 * result + (negativeAction?.hashCode() ?: 0)
        result = 31 * result + (neutralAction?.hashCode() ?: 0)
        // cancellable is non-null, so it is hashed directly, without the null-to-0 fallback that
        // the other fields use.
        result = 31 * result + cancellable.hashCode()
        result = 31 * result + (dismissedActionType?.hashCode() ?: 0)
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The positive and negative actions are printed under the labels postivedialogActionItem
        // and negativedialogActionItem.
        return "AlertActionData(title=$title, message=$message, image=$image, postivedialogActionItem=$positiveAction," +
                " negativedialogActionItem=$negativeAction, neutralAction=$neutralAction, cancellable=$cancellable," +
                " dismissedActionType=$dismissedActionType, bgImage=$bgImage)"
    }
}
