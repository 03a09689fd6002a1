/*
 * Models one row inside the middle container, mapped from JSON by Gson: a title, an optional list
 * of tags and an optional bottom separator config.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * titleData overrides TitleProvider's member, so code typed to that interface can read each row's
 * title.
 */
data class MiddleContainerItem(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("tags")
    val tags: List<TagData>? = null,

    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null
) : Serializable, TitleProvider
