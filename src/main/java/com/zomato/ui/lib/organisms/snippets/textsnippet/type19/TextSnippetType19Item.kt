/*
 * Models one horizontal entry, used by both type 19 and type 20 snippets, pairing an optional
 * title with an optional subtitle; it is Serializable so it can travel inside serialized data.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class TextSnippetType19Item(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null
) : Serializable, BackgroundStyled
