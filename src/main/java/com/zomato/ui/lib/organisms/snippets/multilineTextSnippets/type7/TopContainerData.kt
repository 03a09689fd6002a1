/*
 * Top section of the type-7 snippet, reading title and subtitle1 from JSON into private fields.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class TopContainerData: Serializable,TitleProvider,SubtitleProvider {

    @Expose
    @SerializedName("title")
    private var title: TextData? = null

    @Expose
    @SerializedName("subtitle1")
    private var subtitle1: TextData? = null

    /**
     * subtitle1 is the only subtitle and is surfaced as SubtitleProvider.subtitleData. Both
     * getters return null when their key is absent.
     */
    override val subtitleData: TextData?
        get() = subtitle1

    override val titleData: TextData?
        get() = title
}
