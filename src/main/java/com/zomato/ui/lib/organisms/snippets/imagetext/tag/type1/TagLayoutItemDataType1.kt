/*
 * Describes one tag item whose image, title, click action and corner radius are read from JSON
 * keys, and which also has two fields that are filled in code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

data class TagLayoutItemDataType1(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    val betweenSpacing: Int? = null,
    val boldWordsList: Map<String,String>? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker
