package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action's payload that opens a link. */
class UrlActionData(
    @Expose @SerializedName("url") val url: String? = null
) : Serializable
