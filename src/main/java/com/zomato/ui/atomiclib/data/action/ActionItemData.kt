package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model class for click action objects:
 * [actionType] names the action and [payload] holds the data the action works on.
 */
open class ActionItemData(
    @SerializedName("type") @Expose var actionType: String? = null,
    @SerializedName("data") @Expose var payload: Any? = null,
    var position: Int = Int.MIN_VALUE,
    var postbackParams: String? = null,
    var interactionId: String? = null,
    val maxTriggerCount: Int = Int.MAX_VALUE,
    val maxTriggerCountScope: String? = null
) : Serializable {

    open var trackingId: String? = null

    /** The payload, under the name that the story pages read it by. */
    val actionData: Any?
        get() = payload

    var label: String? = null

    @SerializedName("id") @Expose
    var id: String? = null

    /**
     * A hand-written copy, since this is not a data class. trackingId and label are not
     * constructor properties, so they start null in the copy.
     */
    fun copy(
        actionType: String? = this.actionType,
        payload: Any? = this.payload,
        position: Int = this.position,
        postbackParams: String? = this.postbackParams,
        interactionId: String? = this.interactionId,
        maxTriggerCount: Int = this.maxTriggerCount,
        maxTriggerCountScope: String? = this.maxTriggerCountScope
    ): ActionItemData = ActionItemData(
        actionType,
        payload,
        position,
        postbackParams,
        interactionId,
        maxTriggerCount,
        maxTriggerCountScope
    )

    /**
     * Empty companion, so extensions can be declared on ActionItemData.Companion.
     */
    companion object
}
