/*
 * Describes one carousel item: title, foreground image, background image, corner radius and click
 * action from JSON, with the text and image fields private behind getters.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetHeightProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * snippetHeight has no JSON annotation, so it starts at 0 and changes only through its var, which
 * SnippetHeightProvider exposes.
 */
data class ImageTextData(
    @Expose
    @SerializedName("title")
    private val titleData: TextData? = null,
    @Expose
    @SerializedName("image")
    private val imageData: ImageData? = null,
    @Expose
    @SerializedName("bg_image")
    private val bgImageData: ImageData? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    override var snippetHeight: Int = 0,
) : BaseTrackingData(),
    SnippetHeightProvider {

    fun getBgImageData(): ImageData? = bgImageData

    fun getTitleData(): TextData? = titleData

    fun getImageData(): ImageData? = imageData
}
