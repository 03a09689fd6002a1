/*
 * Carries an image, a title and a subtitle, with a main click action and a list of secondary
 * actions. Gson fills each one from its annotated key, and the overridden interface properties
 * expose them. JSON "subtitle1" feeds subtitleData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type21

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Equality, hashCode and copy cover all five constructor properties, which are read-only after
 * construction.
 */
data class ImageTextSnippetDataType21(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, ContentDataProvider, RvHelperMarker {
    /**
     * Always true, independent of the properties.
     */
    fun disableClickTracking(): Boolean = true
    /**
     * Also a constant true.
     */
    fun disableImpressionTracking(): Boolean = true
}
