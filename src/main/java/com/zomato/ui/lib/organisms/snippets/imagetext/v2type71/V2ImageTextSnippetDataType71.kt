/*
 * Holds the parsed JSON for one recycler list item: a title, two subtitles, an image, a tag, a
 * background image, a click action and a nested bottom container. Gson fills each field from the
 * key named in its SerializedName annotation. The class has no methods, so whatever is shown or
 * done with this data is decided by the code that reads it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type71

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.SecondaryActionsHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null and every reader must handle it. The override properties fulfil members of the implemented
 * interfaces. The JSON keys image and bg_image fill two separate ImageData fields.
 */
class V2ImageTextSnippetDataType71(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("tag")
    @Expose
    override val tagData: TagData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: V2Type71BottomContainer? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null

) : Serializable, RecyclerItemData, RvHelperMarker, TitleProvider,  ContentHolder,
                                                       SecondaryActionsHolder
