/*
 * Extends the library's AlertData with three optional chat actions, positive, neutral and
 * negative, each read from its own JSON key and kept as a var so it can be replaced after parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData

class ChatAlertData(
    @SerializedName("positive_chat_action") @Expose var positiveChatAction: ActionData? = null,
    @SerializedName("neutral_chat_action") @Expose var neutralChatAction: ActionData? = null,
    @SerializedName("negative_chat_action") @Expose var negativeChatAction: ActionData? = null,
): AlertData() {

    /**
     * Equality checks only the three chat actions and never calls super.equals, so two alerts that
     * differ only in inherited AlertData fields compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatAlertData) return false

        if (this.positiveChatAction != other.positiveChatAction) return false
        if (this.neutralChatAction != other.neutralChatAction) return false
        if (this.negativeChatAction != other.negativeChatAction) return false

        return true
    }

    /**
     * The hash also ignores inherited fields, and since the actions are mutable, reassigning one
     * changes the hash of an instance already stored in a hashed set or map.
     */
    override fun hashCode(): Int {
        var result = positiveChatAction?.hashCode() ?: 0
        result = 31 * result + (neutralChatAction?.hashCode() ?: 0)
        result = 31 * result + (negativeChatAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChatAlertData(positiveChatAction=$positiveChatAction, neutralChatAction=$neutralChatAction, negativeChatAction=$negativeChatAction)"
    }
}
