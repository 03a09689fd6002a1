/*
 * Holds a bottom banner's visibility flag and its current and end states as read by Gson, each
 * null when its JSON key is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomBottomBannerData(

    @Expose
    @SerializedName("visible")
    val visible: Boolean? = null,

    @Expose
    @SerializedName("current_state")
    val currentState: CustomBottomBannerState? = null,

    @Expose
    @SerializedName("end_state")
    val endState: CustomBottomBannerState? = null
):Serializable
