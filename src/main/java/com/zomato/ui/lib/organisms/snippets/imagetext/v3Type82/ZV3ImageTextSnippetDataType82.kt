/*
 * Describes one image-text snippet item that Gson fills from JSON. Each mapped property is
 * nullable and defaults to null, so a missing key just leaves that part unset. A nested
 * TopContainer holds its own title and gradient, separate from the item's own title and
 * bg_gradient. The class extends interactive snippet data and also implements the click-action
 * provider and recycler item types, so list code can treat one object both as a clickable item and
 * as a row.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Unlike the other properties, secondaryClickActions has neither SerializedName nor Expose, so it
 * is not bound to any snake_case JSON key.
 */
data class ZV3ImageTextSnippetDataType82(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("right_tag") @Expose val rightTag: TagData? = null,
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
    @SerializedName("id")  @Expose val id: String? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("bg_gradient") @Expose val bgGradient: GradientColorData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), ClickActionProvider,  RecyclerItemData, RvHelperMarker
