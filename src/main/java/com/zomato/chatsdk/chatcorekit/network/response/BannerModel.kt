package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The new-ticket screen's expandable banner as the server sends it. */
class BannerModel(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("subtitle") val subtitle: TextData? = null,
    @SerializedName("expanded_content") val expandedContent: TextData? = null,
    @SerializedName("is_expanded") val isExpanded: Boolean? = null
) : Serializable
