/*
 * Models the right-side block of a snippet as a title and a subtitle, which Gson reads from the
 * JSON keys "title" and "subtitle".
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both properties override BackgroundStyled members and default to null, so either key may be
 * missing from the JSON.
 */
data class SnippetType3RightContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null
) : BackgroundStyled, Serializable
