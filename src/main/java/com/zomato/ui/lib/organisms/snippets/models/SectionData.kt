/*
 * Describes one section of a snippet row: a width ratio and the snippet it shows, both read from
 * JSON through Gson.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Both properties are private and no accessors are declared here, so other code cannot read them
 * directly.
 */
data class SectionData(
    @SerializedName("section_width_ratio")
    @Expose
    private var sectionWidthRatio: Float? = null,
    
    @SerializedName("item")
    @Expose
    private val snippetResponseData: SnippetResponseData? = null
) : Serializable, RecyclerItemData
