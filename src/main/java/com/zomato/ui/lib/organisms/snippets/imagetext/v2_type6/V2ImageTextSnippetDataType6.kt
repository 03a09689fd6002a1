/*
 * Network model for an image-text snippet that holds two images, a title, four subtitles and a
 * click action. Gson fills each field from the JSON key named in its SerializedName annotation,
 * and a field whose key is absent keeps its null default.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * The four override properties implement members of the interfaces listed below. The rest are
 * local to this class. Note that the JSON key "subtitle1" fills subtitleData, while "subtitle2" to
 * "subtitle4" fill the matching numbered fields.
 */
data class V2ImageTextSnippetDataType6(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("image2")
    val image2Data: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,
    @Expose
    @SerializedName("subtitle4")
    val subtitle4Data: TextData? = null,
    @Expose
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null
) : BaseSnippetData(),
    RecyclerItemData,
    RvHelperMarker,
    ContentHolder,
    ActionDataProvider
