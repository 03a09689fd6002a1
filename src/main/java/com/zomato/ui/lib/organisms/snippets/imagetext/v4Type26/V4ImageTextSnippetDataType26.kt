/*
 * Describes one type-26 image-text snippet item as parsed from JSON. It holds background, centre
 * and bottom-left images, a bottom-left tag, a title, a subtitle and an OverlayData read from
 * overlay_container. The recycler interfaces let the item sit in a list, and
 * V4ImageTextViewRendererType26 builds its view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type26

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem

data class V4ImageTextSnippetDataType26(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("center_image") @Expose val centerImage: ImageData? = null,
    @SerializedName("bottom_left_image") @Expose val bottomLeftImage: ImageData? = null,
    @SerializedName("bottom_left_tag") @Expose val bottomLeftTag: TagData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("overlay_container") @Expose val overlayData: OverlayData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("border") @Expose override var border: Border? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null
) : BaseSnippetData(),
    RecyclerItemData, RvHelperMarker, RvInteractiveItem, Identifiable, BackgroundColorable
