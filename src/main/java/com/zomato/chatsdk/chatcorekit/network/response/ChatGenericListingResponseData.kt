package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse

class ChatGenericListingResponseData(
    val additionalPayloadData: String? = null
) : APICallMultiActionResponse() {

    /**
     * Equality ignores state inherited from APICallMultiActionResponse.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatGenericListingResponseData) return false

        if (additionalPayloadData != other.additionalPayloadData) return false

        return true
    }

    override fun hashCode(): Int {
        return additionalPayloadData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ChatGenericListingResponseData(additionalPayloadData=$additionalPayloadData)"
    }
}
