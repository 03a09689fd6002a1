/*
 * Serializable Gson payload carrying one optional string under the JSON key "value", with
 * value-based equality so two instances holding the same string compare equal.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ZiaRadioRequestActionContent(
    @SerializedName("value")
    @Expose
    val value: String? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZiaRadioRequestActionContent) return false

        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // A null value hashes to 0, which keeps hashing consistent with equals, where two null
        // values match.
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ZiaRadioRequestActionContent(value=$value)"
    }
}
