/*
 * Holds a user's channel id, phone and id read from JSON; channelUserId defaults to 0 and the
 * other two default to null.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlinkItUserData(@SerializedName("channel_user_id") @Expose private val channelUserId: Int? = 0,
                           @SerializedName("phone") @Expose private val phoneNumber: Long? = null,
                           @SerializedName("id") @Expose private val userId: Int? = null) : Serializable {
    override fun toString(): String {
        return "BlinkItUserData(channelUserID=$channelUserId, phoneNumber=$phoneNumber, userId=$userId)"
    }
}
