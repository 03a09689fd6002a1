/*
 * Carries journey and page ids with header, item, banner and footer snippets and a background
 * colour, decoded by Gson from snake_case keys.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The JSON key header is read into headerData; every property defaults to null, so any section may
 * be absent.
 */
data class GoToActionData(
    @Expose @SerializedName("journey_id") val journeyId: String? = null,
    @Expose @SerializedName("page_id") val pageId: String? = null,
    @Expose @SerializedName("header") val headerData: ChatSnippetResponseData? = null,
    @Expose @SerializedName("items") val items: List<ChatSnippetResponseData>? = null,
    @Expose @SerializedName("banner") val banner: ChatSnippetResponseData? = null,
    @Expose @SerializedName("footer") val footer: ChatSnippetResponseData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable
