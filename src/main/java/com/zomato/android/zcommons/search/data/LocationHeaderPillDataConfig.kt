/*
 * Holds display config for the location header pills.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing should_hide_chat_icon key keeps the default false, while an explicit JSON null gives
 * null.
 */
data class LocationHeaderPillDataConfig(
    @SerializedName(
        "should_hide_chat_icon"
    ) @Expose private val shouldHideChatIcon: Boolean? = false
) : Serializable
