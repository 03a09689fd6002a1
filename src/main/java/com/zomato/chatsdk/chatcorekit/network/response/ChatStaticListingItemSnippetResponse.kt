/*
 * Holds one item of a static chat listing as read by Gson from JSON: an id, title, subtitle,
 * right-side text and background color, each left null when its key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Overriding id, titleData and subtitleData is how this class meets Identifiable, TitleProvider
 * and SubtitleProvider, so the JSON "title" key feeds titleData.
 */
data class ChatStaticListingItemSnippetResponse(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("right_text")
    val rightText: TextData? = null,
    @Expose
    @SerializedName("snippet_bg_color")
    val snippetBgColor: ColorData? = null
) : Serializable, TitleProvider, SubtitleProvider, Identifiable
