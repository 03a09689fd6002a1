/*
 * Wraps the single title of the v2type79 snippet's top container.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * The title is exposed through TitleProvider, so code that accepts that interface can read it.
 */
data class TopContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null
) : TitleProvider, Serializable
