/*
 * Extends APICallMultiActionResponse with a Gson-read action list and an additionalPayloadData
 * string that carries neither @SerializedName nor @Expose, so a Gson instance configured to
 * require @Expose skips it.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse

/** The listing's page: the actions the screen runs (a go-to renders the page, a deep link opens). */
class ChatGenericListingResponseData(
    val additionalPayloadData: String? = null,
    @Expose @SerializedName("actions") val actions: List<ActionData>? = null
) : APICallMultiActionResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatGenericListingResponseData) return false

        if (additionalPayloadData != other.additionalPayloadData) return false
        if (actions != other.actions) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0; payload hash 2 and actions hash 3 give 31*2+3 = 65.
        return 31 * (additionalPayloadData?.hashCode() ?: 0) + (actions?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Only the payload appears here, so logged output leaves the actions out.
        return "ChatGenericListingResponseData(additionalPayloadData=$additionalPayloadData)"
    }
}
