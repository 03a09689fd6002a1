/*
 * Gson model pairing an optional border with an optional spacing config, with hand-written
 * equality, hashing and toString over both fields.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

class BubbleConfigData(
    @SerializedName("border") @Expose val border: Border? = null,
    @SerializedName("spacing_config") @Expose val spacingConfig: SpacingConfigData? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BubbleConfigData) return false

        if (this.border != other.border) return false
        if (this.spacingConfig != other.spacingConfig) return false

        return true
    }

    override fun hashCode(): Int {
        // result is typed Int? but always gets a non-null value because the elvis supplies 0, so
        // the !! on the next line cannot throw.
        var result : Int? = border?.hashCode() ?: 0
        // With border hash 2 and spacing hash 5 this yields 31*2+5 = 67.
        result = (31 * result!!) + (spacingConfig?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BubbleConfigData(border=$border, spacingConfig=$spacingConfig)"
    }
}
