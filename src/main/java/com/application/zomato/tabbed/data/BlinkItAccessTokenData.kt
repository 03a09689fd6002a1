/*
 * Gson fills the token string and the nested user record from the keys access_token and user, and
 * either one stays null when its key is missing.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlinkItAccessTokenData(
    @SerializedName("access_token")
    @Expose private val accessToken: String? = null,
    @SerializedName("user")
    @Expose private val user: BlinkItUserData? = null
) : Serializable {
    override fun toString(): String {
        return "BlinkItAccessTokenData(accessToken=$accessToken, user=$user)"
    }

}
