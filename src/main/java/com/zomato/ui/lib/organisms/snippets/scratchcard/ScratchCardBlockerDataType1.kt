/*
 * Holds data for a scratch card blocker snippet, where the id, image and background animation come
 * from JSON, while the list item, response and layout config fields have no Expose, so a Gson set
 * to need Expose leaves them out.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * All six properties are private, and layoutConfigData is non-null, starting as a new
 * LayoutConfigData() instead of null.
 */
data class ScratchCardBlockerDataType1(

    @SerializedName("snippet_id")
    @Expose
    private val snippetId: String? = null,

    @SerializedName("image")
    @Expose
    private val image: ImageData? = null,

    @SerializedName("bg_animation")
    @Expose
    private val bgAnimationData: AnimationData? = null,

    private var snippetData: RecyclerItemData? = null,
    private var snippetResponseData: SnippetResponseData? = null,
    private var layoutConfigData: LayoutConfigData = LayoutConfigData()

) : BaseTrackingData() {

}
